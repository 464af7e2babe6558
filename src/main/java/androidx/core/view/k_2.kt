/*
 * Watches a ComponentActivity's lifecycle and, at creation, hands the activity's platform
 * back-invoked dispatcher to an OnBackPressedDispatcher.
 */
package androidx.core.view

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lifecycle observer R8 merged from several (the int picks which); the code builds it only as
 * kind 1, ComponentActivity's hook of its back dispatcher: once the activity is created (Android 13
 * and later), [dispatcher] takes the activity's system back-invoked dispatcher.
 */
class k_2(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val dispatcher: OnBackPressedDispatcher,
    private val activity: ComponentActivity,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // getOnBackInvokedDispatcher exists only from API 33, so older devices skip the call.
        // Every other event does nothing, and a repeated ON_CREATE would set the dispatcher again.
        if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
            dispatcher.setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
        }
    }
}
