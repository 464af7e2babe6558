/*
 * Bridges the library's pause-or-dispose result to one method, a(). runPauseOrOnDisposeEffect()
 * forwards to a(), which does nothing unless an implementation overrides it.
 */
package X1

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult

/**
 * androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult under R8's names: `a()` is its
 * runPauseOrOnDisposeEffect(); an implementation with nothing to undo keeps the empty `a()`.
 */
interface h_2 : LifecyclePauseOrDisposeEffectResult {
    fun a() {}

    override fun runPauseOrOnDisposeEffect() = a()
}
