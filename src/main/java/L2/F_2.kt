package L2

/** androidx.work.PeriodicWorkRequest.Builder under R8's name. */
typealias F_2 = androidx.work.PeriodicWorkRequest.Builder
