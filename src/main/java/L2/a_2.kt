package L2

/** androidx.work.Configuration under R8's name. */
typealias a_2 = androidx.work.Configuration
