package M2

/** androidx.work.impl.Processor under R8's name. */
typealias e_2 = androidx.work.impl.Processor
