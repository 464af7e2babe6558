/*
 * A click that only opens its dialog by setting the shared flag; kind plays no part.
 */
package app.settings

import androidx.compose.runtime.MutableState

/** A click that sets [state] (opens the dialog it shows). [kind] tells the call sites apart. */
class StateToggleAction(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
