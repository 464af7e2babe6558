/*
 * Branches of R8-merged lambda classes that copy private lambdas of Firebase Crashlytics (its
 * UserMetadata session start and rollouts write, CrashlyticsTasks' race of two tasks) and of Remote
 * Config (the rollouts notification of RolloutsStateSubscriptionsHandler). Crashlytics is not in
 * this build (it needs a FirebaseApp made from a real Google project; stubs/ has a stand-in for
 * FirebaseCrashlytics only), nor is Remote Config, and no app code constructs these kinds: the app
 * builds RestoreNotificationTask with kinds 2 and 3, DispatchRunnable with 0 and 6, and
 * ReviewAndConfigTask with 2, used only as an OnCompleteListener. The lines below are the first
 * commit's, as they stood there; build/excluded.txt leaves this file out.
 */
package app.tasks

// RestoreNotificationTask.kt: its import, the note on the branches of run, and the branch for
// any kind other than 0 to 3 (UserMetadata's private lambda that starts a new session)
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
        // Kinds 0 to 3 have their own branches; any other value falls through to the UserMetadata
        // call.
            else -> UserMetadata.c(
                this.first as UserMetadata,
                this.second as String,
                this.third as Map<*, *>,
                this.fourth as List<*>
            )

// app/screens/DispatchRunnable.kt: its import and kind 9 (UserMetadata's private lambda that
// writes the rollouts state)
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
            /**
             * Kind 9 passes the stored target, cast to UserMetadata, and the argument, cast to
             * List, to UserMetadata.b. A value of any other type throws ClassCastException before
             * the call is made.
             */
            9 -> {
                UserMetadata.b(target as UserMetadata, arg as List<*>)
            }

// ReviewAndConfigTask.kt: its imports, onSuccess (Remote Config's RolloutsStateSubscriptionsHandler
// lambda) and kind 3 of then (CrashlyticsTasks' lambda that completes the race of two tasks)
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
    /**
     * Runs when the task it listens to succeeds, and receives that task's result.
     */
    override fun onSuccess(obj: Any?) {
        // The result must be a ConfigContainer; null or any other type makes the cast throw.
        val configContainer = obj as ConfigContainer
        // The handler, task and subscriber come from the stored fields first to third, in that
        // order, with the container passed last.
        RolloutsStateSubscriptionsHandler.a(
            this.first as RolloutsStateSubscriptionsHandler,
            this.second as Task<*>,
            this.third as RolloutsStateSubscriber,
            configContainer
        )
    }
        /**
         * Fields first to third supply the completion source, the flag and the cancellation
         * source, and the finished task goes last. Whatever CrashlyticsTasks.a returns becomes
         * this branch's result.
         */
        return CrashlyticsTasks.a(
            this.first as TaskCompletionSource<Any?>,
            this.second as AtomicBoolean,
            this.third as CancellationTokenSource,
            task
        )
