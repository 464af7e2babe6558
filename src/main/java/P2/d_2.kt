package P2

/** androidx.work.impl.background.systemjob.SystemJobScheduler under R8's name. */
typealias d_2 = androidx.work.impl.background.systemjob.SystemJobScheduler
