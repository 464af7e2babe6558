/*
 * Bridges the library's stop-or-dispose result to a(). runStopOrDisposeEffect() forwards to it,
 * and since a() has no body, every implementation must supply the step.
 */
package X1

import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

/**
 * androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult under R8's names: `a()` is its
 * runStopOrDisposeEffect(), so an implementation of `a()` is the real effect result.
 */
interface k_2 : LifecycleStopOrDisposeEffectResult {
    fun a()

    override fun runStopOrDisposeEffect() = a()
}
