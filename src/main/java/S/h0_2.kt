package S

/** WorkManager's constraint Trackers (`h0_2(context, taskExecutor)`). */
typealias h0_2 = androidx.work.impl.constraints.trackers.Trackers
