/*
 * Toggles a Boolean held in Compose state. The state must be a MutableState whose value is a
 * Boolean, or the casts throw.
 */
package app.actions

import androidx.compose.runtime.State

/**
 * Click actions on a state, by case: 23 flips the Boolean in [state] (CardContent's expand
 * arrow shows or hides the card's details).
 */
class StateActions(private val state: State<*>, private val case: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val target = state as androidx.compose.runtime.MutableState<Any?>
        target.value = !(target.value as Boolean)
    }
}
