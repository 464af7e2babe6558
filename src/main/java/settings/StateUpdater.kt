/*
 * Replaces only the mode in the limit state's triple, keeping its count and size.
 */
package settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.media2.SelectionLimitType

/**
 * A tap on one of the limit sheet's options: makes it the chosen mode in [state] (a (count, size,
 * mode) triple): [kind] 10 chooses COUNT, 11 and 12 (the size option of the two sheets) SIZE.
 */
class StateUpdater(private val state: State<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // The state must hold a Triple and be a MutableState, or the casts throw
        // ClassCastException. Any kind other than 10 picks SIZE.
        val current = state.value as Triple<*, *, *>
        (state as MutableState<Any?>).value =
            Triple(current.first, current.second, if (kind == 10) SelectionLimitType.COUNT else SelectionLimitType.SIZE)
        return Unit
    }
}
