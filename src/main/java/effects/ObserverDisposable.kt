package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * The result of a lifecycle-observing effect: when the effect leaves the composition, [observer] is
 * removed from the [lifecycle] it was added to. [kind] is the compiled result class's case id.
 */
class ObserverDisposable(
    val kind: Int,
    private val lifecycle: Lifecycle,
    private val observer: LifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
