/*
 * Holds one process-wide, weakly referenced host activity. attach replaces it, a lifecycle
 * observer clears it when that same activity is destroyed, and the getter hides it once it is
 * finishing or destroyed. The weak reference keeps a dead activity from being kept in memory by
 * this holder.
 */
package helpers

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * Tracks the activity consent and ad screens are shown over: each activity attaches itself when it
 * starts and is dropped when it is destroyed, so flows started without an activity (c_2.i0(null))
 * use the one in front.
 */
class ConsentHelper private constructor() {
    private var activityRef: WeakReference<Activity>? = null

    /** The attached activity, while it is alive and not finishing. */
    val activity: Activity?
        get() = activityRef?.get()?.takeUnless { it.isFinishing || it.isDestroyed }

    /** Makes [activity] the host of consent and ad screens until it is destroyed. */
    fun attach(activity: Activity) {
        // Attaching the same activity again returns early, so a second destroy observer is never
        // registered.
        if (activityRef?.get() === activity) return
        activityRef = WeakReference(activity)
        // Activities that are not lifecycle owners are never cleared here; the getter still hides
        // them once they finish.
        if (activity is LifecycleOwner) {
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Clears the reference only if no other activity has attached since, so a
                    // newer host stays in place.
                    if (activityRef?.get() === activity) activityRef = null
                    owner.lifecycle.removeObserver(this)
                }
            })
        }
    }

    companion object {
        /**
         * The single instance is created eagerly and shared by every caller of get.
         */
        private val helper = ConsentHelper()

        @JvmStatic
        fun get(): ConsentHelper = helper
    }
}
