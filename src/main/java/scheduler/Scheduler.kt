package scheduler

/** androidx.work.impl.Scheduler under the name the code imports. */
typealias Scheduler = androidx.work.impl.Scheduler
