package scheduler

/** androidx.work.impl.Schedulers under the name the code imports. */
typealias Schedulers = androidx.work.impl.Schedulers
