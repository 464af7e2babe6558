/*
 * Closes a dialog by writing false into its shown flag, whatever result it is called with.
 */
package app.dialogs

import androidx.compose.runtime.MutableState
import runtime.uncheckedCast

/** A dialog's dismissal: clears [state] (the dialog's shown flag). [kind] tells the call sites apart. */
class StateToggleLambda(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        uncheckedCast<MutableState<Any?>>(state).value = false
        // Returns Unit so it fits a (Any?) -> Any? slot.
        return Unit
    }
}
