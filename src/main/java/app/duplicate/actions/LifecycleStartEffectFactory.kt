/*
 * Produces the result of a lifecycle-bound effect, choosing its behaviour by the caseIndex fixed
 * at construction. Most indexes wrap the incoming LifecycleOwnerWrapper in a DisposeHandler
 * together with both state holders. Index 8 instead registers a LifecycleObserverAdapter on the
 * lifecycle of the owner held in primaryState and returns an ObserverDisposable for it. The two
 * state holders are only passed on, except that index 8 reads primaryState when invoked.
 */
package app.duplicate.actions

import androidx.lifecycle.LifecycleOwner
import app.lifecycle.LifecycleOwnerWrapper
import app.ui3.LifecycleObserverAdapter
import compose.DisposableEffectScope
import compose.StateHolder
import effects.ObserverDisposable

class LifecycleStartEffectFactory(
    private val primaryState: StateHolder,
    private val secondaryState: StateHolder,
    private val caseIndex: Int
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        // Indexes 0 to 7 pass their own number to DisposeHandler, 9 passes 8, and every other
        // value, negatives included, passes 9; for example, caseIndex 12 yields
        // DisposeHandler(scope, primaryState, secondaryState, 9).
        when (caseIndex) {
            0 -> {
                val scope = p1 as LifecycleOwnerWrapper
                return DisposeHandler(scope, primaryState, secondaryState, 0)
            }
            1 -> {
                val scope = p1 as LifecycleOwnerWrapper
                return DisposeHandler(scope, primaryState, secondaryState, 1)
            }
            2 -> {
                val scope = p1 as LifecycleOwnerWrapper
                return DisposeHandler(scope, primaryState, secondaryState, 2)
            }
            3 -> {
                val scope = p1 as LifecycleOwnerWrapper
                return DisposeHandler(scope, primaryState, secondaryState, 3)
            }
            4 -> {
                val scope = p1 as LifecycleOwnerWrapper
                return DisposeHandler(scope, primaryState, secondaryState, 4)
            }
            5 -> {
                val scope = p1 as LifecycleOwnerWrapper
                return DisposeHandler(scope, primaryState, secondaryState, 5)
            }
            6 -> {
                val scope = p1 as LifecycleOwnerWrapper
                return DisposeHandler(scope, primaryState, secondaryState, 6)
            }
            7 -> {
                val scope = p1 as LifecycleOwnerWrapper
                return DisposeHandler(scope, primaryState, secondaryState, 7)
            }
            8 -> {
                // Here p1 must be a DisposableEffectScope, while every other branch needs a
                // LifecycleOwnerWrapper; the cast throws ClassCastException otherwise.
                val scope = p1 as DisposableEffectScope
                // Observe the current owner's lifecycle; the returned disposable removes the observer
                val owner = (primaryState.value as LifecycleOwner).lifecycle
                val observer = LifecycleObserverAdapter(secondaryState, 0)
                // A new observer is registered on every invocation, so each returned
                // ObserverDisposable must be disposed or observers accumulate on that lifecycle.
                owner.addObserver(observer)
                return ObserverDisposable(5, owner, observer)
            }
            9 -> {
                val scope = p1 as LifecycleOwnerWrapper
                return DisposeHandler(scope, primaryState, secondaryState, 8)
            }
            else -> {
                val scope = p1 as LifecycleOwnerWrapper
                return DisposeHandler(scope, primaryState, secondaryState, 9)
            }
        }
    }
}
