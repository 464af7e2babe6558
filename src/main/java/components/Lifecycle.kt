/*
 * Small composable bridges between Compose and the hosting activity: back-press interception,
 * lifecycle event observation tied to an owner, and window size class calculation. Each one is
 * active only while its caller stays in the composition. Leaving the composition unregisters the
 * back callback and the lifecycle observer.
 */
package components

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Back presses in this composition run [onBack] (and no longer reach the activity). */
@Composable
fun CustomBackHandler(onBack: () -> Unit) {
    // The handler stays enabled while it is in the composition. When several handlers are
    // composed, the dispatcher sends the press to the one registered last.
    BackHandler(onBack = onBack)
}

/**
 * Calls [onEvent] with each lifecycle event of [lifecycleOwner] while this is in the composition;
 * a new owner moves the observer to it.
 */
@Composable
fun ObserveLifecycle(lifecycleOwner: LifecycleOwner, onEvent: (Lifecycle.Event) -> Unit) {
    // Keeps the newest onEvent in a State, so a recomposition with a new lambda reaches the
    // observer without removing and re-adding it.
    val currentOnEvent = rememberUpdatedState(onEvent)
    // Keyed on the owner only: a different owner disposes the old effect, removing its observer,
    // and registers a new one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> currentOnEvent.value(event) }
        // A newly added observer is sent the events leading up to the owner's current state. For a
        // resumed owner that is ON_CREATE, ON_START and ON_RESUME right away.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Without this the observer would outlive the composition and keep calling the lambda.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/** The window size classes of [activity]'s window, updated with the configuration. */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun rememberWindowSizeClass(activity: Activity): WindowSizeClass = calculateWindowSizeClass(activity)
