@file:JvmName("LowerG_2Kt")

package M2

import androidx.work.impl.Scheduler

/** androidx.work.impl.Scheduler under R8's name. */
typealias g_2 = Scheduler

/** Scheduler.cancel(workSpecId) under R8's name. */
fun Scheduler.c(workSpecId: String) = cancel(workSpecId)
