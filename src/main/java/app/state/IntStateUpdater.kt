/*
 * Adapts a MutableIntState to an (Int) -> Unit callback by assigning each value; kind plays no
 * part in the write.
 */
package app.state

import androidx.compose.runtime.MutableIntState

/** Writes each new value into [state] (the accuracy slider bound to it). [kind] tells the call sites apart. */
class IntStateUpdater(private val state: MutableIntState, private val kind: Int) : (Int) -> Unit {
    override fun invoke(value: Int) {
        state.intValue = value
    }
}
