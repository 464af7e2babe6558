/*
 * Adapts a MutableState to a Boolean callback, storing every value it receives, repeated values
 * included.
 */
package app.state

import androidx.compose.runtime.MutableState

/** Writes each value it is called with into [state] (the promo dialog's shown flag, cleared on dismiss). */
class StateUpdateAction(private val state: MutableState<Any?>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
