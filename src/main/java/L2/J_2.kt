package L2

/** androidx.work.WorkRequest under R8's name. */
typealias J_2 = androidx.work.WorkRequest
