/*
 * Closes a dialog by clearing its shared flag, whatever result the dismissal passes; kind is never
 * read.
 */
package app.settings

import androidx.compose.runtime.MutableState

/** A dialog's dismissal: clears [state] (closes the dialog it shows). [kind] tells the call sites apart. */
class StateUpdateCallback(private val state: MutableState<Boolean>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        state.value = false
    }
}
