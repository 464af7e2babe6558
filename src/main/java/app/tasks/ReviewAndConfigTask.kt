/*
 * Acts as a single callback object for several callback interfaces; each method reads the three
 * untyped constructor values in its own fixed roles. a() gives a ResolveRunnable to a
 * TaskExecutor, with one AtomicBoolean shared with a CancelListener. execute() hands an event to
 * the transport scheduler and returns null. onComplete() starts the in-app review flow once a
 * review-info task succeeds. then() turns tasks into a combined task or a boolean task. Only
 * then() looks at kind, so the caller must fill first, second and third to match the interface the
 * object is registered under.
 */
package app.tasks

import android.app.Activity
import androidx.concurrent.futures.k_2
import androidx.concurrent.futures.l
import androidx.concurrent.futures.c
import app.settings.ui.DispatchingLambda
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import executor.TaskExecutor
import handlers.FailureListener
import listeners.AppUpdateSuccessListener
import support.CancelListener
import support.CompleteListener
import support.DirectExecutor
import support.ResolveRunnable
import app.media2.UpdateViewModel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Callback object that serves several callback interfaces; [then] picks its work by [kind].
 */
class ReviewAndConfigTask : SynchronizationGuard.CriticalSection<Any?>, l, OnCompleteListener<Any?>, Continuation<Any?, Any?>, OnSuccessListener<Any?> {
    /**
     * kind is read only by then(). 3 throws, 4 gives the activation result, and any other value
     * gives the task that waits for both tasks.
     */
    val kind: Int
    /**
     * These slots are untyped. Each callback method casts them to its own fixed types, so one
     * instance suits only the interface those types match.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, kind: Int, second: Any?, third: Any?) {
        // As in the other task class, kind is the second constructor argument but is stored first.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * third is cast to a nullable function. A null value is accepted and passed to ResolveRunnable
     * unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun a(completer: k_2): Any? {
        // CancelListener and ResolveRunnable receive this same AtomicBoolean instance, so whatever
        // either one records is visible to the other.
        val atomicBoolean = AtomicBoolean(false)
        val cancelListener = CancelListener(atomicBoolean, 0)
        val cancellationFuture = completer.c
        // When completer.c is null, the safe call skips attaching the listener entirely.
        cancellationFuture?.addListener(cancelListener, DirectExecutor.INSTANCE)
        val resolveRunnable = ResolveRunnable(atomicBoolean, 0, completer, this.third as (() -> Any?)?)
        (this.first as TaskExecutor).execute(resolveRunnable)
        // The return value is always second cast to String, whatever the runnable does. A
        // non-String second throws here, after the runnable has already been handed to the
        // executor.
        return this.second as String
    }

    /**
     * This is the critical-section entry point. It forwards first, second and third as scheduler,
     * context and event, and always returns null.
     */
    override fun execute(): Any? {
        return scheduleEvent(
            this.first as DefaultScheduler,
            this.second as TransportContext,
            this.third as EventInternal
        )
    }

    /**
     * first must be the ReviewManager, second the Activity and third the UpdateViewModel. If the
     * review-info task failed, nothing happens and no listener is attached.
     */
    override fun onComplete(task: Task<Any?>) {
        val manager = this.first as ReviewManager
        val activity = this.second as Activity
        val viewModel = this.third as UpdateViewModel
        if (task.isSuccessful) {
            // A successful task whose result is not a ReviewInfo throws at this cast.
            val launchReviewFlow =
                manager.launchReviewFlow(
                    activity,
                    task.result as ReviewInfo
                )
            // The complete listener and the success listener both receive viewModel and activity.
            // The failure listener receives neither.
            launchReviewFlow.addOnCompleteListener(
                CompleteListener(
                    4,
                    viewModel,
                    activity
                )
            )
            launchReviewFlow.addOnFailureListener(
                FailureListener(4)
            )
            launchReviewFlow.addOnSuccessListener(
                AppUpdateSuccessListener(
                    DispatchingLambda(
                        12,
                        viewModel,
                        activity
                    ), 4
                )
            )
        }
    }

    override fun onSuccess(obj: Any?) {
        // Remote Config's rollouts notification is left out of the build: see CrashlyticsMirrors.kt.
        error("Remote Config's rollouts notification is not part of this build")
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        // Kind 4 calls activateWhenFetched, kind 3 falls through to the error below, and every
        // other kind calls whenBothComplete. Example: with kind 4, a successful fetched task and a
        // failed task, the result is a task holding false.
        if (this.kind != 3) {
            return if (this.kind != 4) {
                whenBothComplete(
                    this.first,
                    this.second as Task<*>,
                    this.third as Task<*>,
                    task
                )
            } else {
                activateWhenFetched(
                    this.first,
                    this.second as Task<*>,
                    this.third as Task<*>,
                    task
                )
            }
        }
        // Kind 3 (Crashlytics' task race) is left out of the build: see CrashlyticsMirrors.kt.
        error("kind 3: Crashlytics' task race is not part of this build")
    }

    /** Hands the event to the transport scheduler, which persists it and schedules its upload. */
    private fun scheduleEvent(scheduler: DefaultScheduler, context: TransportContext, event: EventInternal): Any? {
        // A non-null error from scheduling is only printed, and a null error leads to no action.
        // Either way the caller gets null back.
        scheduler.schedule(context, event) { error -> error?.printStackTrace() }
        return null
    }

    /** A task that completes once both [first] and [second] have completed. */
    private fun whenBothComplete(client: Any?, first: Task<*>, second: Task<*>, task: Task<Any?>): Task<*> =
        Tasks.whenAllComplete(first, second)

    /** Whether the fetched values can be activated: the fetch task succeeded. */
    private fun activateWhenFetched(config: Any?, fetched: Task<*>, active: Task<*>, task: Task<Any?>): Task<Boolean> =
        Tasks.forResult(fetched.isSuccessful && task.isSuccessful)
}
