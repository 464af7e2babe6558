package L2

/** androidx.work.Tracer under R8's name. */
typealias z_2 = androidx.work.Tracer
