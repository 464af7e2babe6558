/*
 * Lifecycle callback of the duplicate-video screen that resets its dialog state when the screen
 * stops.
 */
package videos

import W.W_2
import androidx.lifecycle.Lifecycle

/**
 * The duplicate-video screen's lifecycle observer ([kind] 9): when the screen stops (the user
 * leaves the app or the screen), a pending result dialog is closed and permanent deletion is
 * dropped, so neither survives into the next visit.
 */
class LifecycleStateAction(
    private val deletePermanently: W_2,
    private val showResult: W_2,
    private val kind: Int,
) : (Lifecycle.Event) -> Unit {
    override fun invoke(event: Lifecycle.Event) {
        // Any kind other than 9 throws on every event, not only on ON_STOP.
        check(kind == 9) { "unknown lifecycle action $kind" }
        // Only ON_STOP acts; ON_PAUSE and ON_DESTROY leave both states untouched.
        if (event == Lifecycle.Event.ON_STOP) {
            showResult.value = false
            deletePermanently.value = false
        }
    }
}
