package L2

/** androidx.work.Data.Builder under R8's name. */
typealias h_2 = androidx.work.Data.Builder
