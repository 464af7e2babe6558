package M2

/** androidx.work.impl.WorkManagerImpl under R8's name. */
typealias r = androidx.work.impl.WorkManagerImpl
