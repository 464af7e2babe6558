/*
 * Gives Kotlin short names for WorkManagerImpl's singleton lookup and getters. It also builds
 * unique-work continuations and holds the task that enqueues the periodic notification work. o_2
 * maps its policy number through entries[existingWorkPolicy - 1], so 3 picks APPEND. Any value
 * outside 1 to 4 throws IndexOutOfBoundsException before the continuation is built.
 */
package M2

import android.content.Context
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkRequest
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkDatabase
import androidx.work.impl.Processor
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.TaskExecutor

// WorkManagerImpl's members under the names R8 gave them.

/**
 * WorkManagerImpl's statics under R8's names: `r.Y(context)` is WorkManagerImpl.getInstance(context).
 * A Kotlin file reaches them as `r.Y` through a property `r` holding this object in a scope above
 * its imports (the typealias r names the class itself, whose Java statics Kotlin cannot extend).
 */
object WorkManagerStatics {
    /** WorkManagerImpl.getInstance(context). */
    fun Y(context: Context): WorkManagerImpl = WorkManagerImpl.getInstance(context)
}

/** WorkManagerImpl.getConfiguration() under R8's name. */
val WorkManagerImpl.f: Configuration get() = configuration

/** WorkManagerImpl.getWorkDatabase() under R8's name. */
val WorkManagerImpl.g: WorkDatabase get() = workDatabase

/** WorkManagerImpl.getWorkTaskExecutor() under R8's name. */
val WorkManagerImpl.h: TaskExecutor get() = workTaskExecutor

/** WorkManagerImpl.getSchedulers() under R8's name. */
val WorkManagerImpl.i: List<Scheduler> get() = schedulers

/** WorkManagerImpl.getProcessor() under R8's name. */
val WorkManagerImpl.j: Processor get() = processor

/**
 * WorkContinuationImpl(workManager, name, policy, work) with the existing-work policy given as R8's
 * one-based switch value of ExistingWorkPolicy (1 REPLACE, 2 KEEP, 3 APPEND, 4 APPEND_OR_REPLACE).
 */
fun o_2(workManager: WorkManagerImpl, name: String, existingWorkPolicy: Int, work: List<WorkRequest>): WorkContinuationImpl =
    WorkContinuationImpl(workManager, name, ExistingWorkPolicy.entries[existingWorkPolicy - 1], work)

/**
 * The block of the UPDATE enqueue of the unique periodic work "notification_worker" (R8's lambda
 * over WorkerUpdater's enqueueUniquelyNamedPeriodic): it enqueues [request] under that name with
 * ExistingPeriodicWorkPolicy.UPDATE.
 */
class v_2(private val workManager: WorkManagerImpl, private val request: PeriodicWorkRequest) : () -> Unit {
    // The enqueue runs when the task is invoked, not when it is built, so the holder chooses when
    // and on which thread it happens.
    override fun invoke() {
        // With UPDATE, uncompleted work already under this name takes request's spec; otherwise
        // request is enqueued as new work.
        workManager.enqueueUniquePeriodicWork("notification_worker", ExistingPeriodicWorkPolicy.UPDATE, request)
    }
}
