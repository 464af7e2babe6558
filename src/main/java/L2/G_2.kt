package L2

/** androidx.work.PeriodicWorkRequest under R8's name. */
typealias G_2 = androidx.work.PeriodicWorkRequest
