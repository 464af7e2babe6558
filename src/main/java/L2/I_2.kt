package L2

/** androidx.work.WorkRequest.Builder (of any builder and request type) under R8's name. */
typealias I_2 = androidx.work.WorkRequest.Builder<*, *>
