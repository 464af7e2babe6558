package M2

import androidx.work.impl.ExecutionListener
import androidx.work.impl.model.WorkGenerationalId

/** androidx.work.impl.ExecutionListener under R8's name. */
typealias b_2 = ExecutionListener

/** ExecutionListener.onExecuted(id, needsReschedule) under R8's name. */
fun ExecutionListener.d(id: WorkGenerationalId, needsReschedule: Boolean) = onExecuted(id, needsReschedule)
