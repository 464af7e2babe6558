/*
 * Writes each Boolean it receives into the shared MutableState, and kind is never read.
 */
package app.settings.ui

import androidx.compose.runtime.MutableState

/** Writes each new value into [state] (a checkbox or switch bound to it). [kind] tells the call sites apart. */
class StateUpdateLambda(private val state: MutableState<Any?>, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
