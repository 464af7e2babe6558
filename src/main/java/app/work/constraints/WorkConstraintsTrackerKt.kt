/*
 * Starts constraint tracking for a WorkSpec in a coroutine on the given dispatcher and returns
 * that coroutine's Job.
 */
package app.work.constraints

import androidx.work.Logger
import app.ui2.ScanItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private val TAG:String = Logger.tagWithPrefix("WorkConstraintsTracker")

public fun WorkSpec.launchConstraintTracking(
    scope: ScanItem,
    dispatcher: CoroutineDispatcher,
    listener: ConstraintsListener
): Job {
    // Each call makes a new parentless scope, so the caller cancels the returned Job to stop
    // tracking.
    return CoroutineScope(dispatcher).launch() {
        ConstraintsCoroutine(this@launchConstraintTracking, scope, listener)
    }
}
