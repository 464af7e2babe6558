package M2

/** androidx.work.impl.WorkerWrapper under R8's name. */
typealias G_2 = androidx.work.impl.WorkerWrapper
