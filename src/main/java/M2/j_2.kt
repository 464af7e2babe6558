package M2

/** androidx.work.impl.StartStopToken under R8's name. */
typealias j_2 = androidx.work.impl.StartStopToken
