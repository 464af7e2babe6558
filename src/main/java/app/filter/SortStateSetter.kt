/*
 * Gives a no-argument callback that sets two Compose states at once, with caseIndex choosing the
 * values. Most indices come in pairs that share a branch, and both pairs 4–5 and 8–9 set the same
 * values. For indices 0–11 the flag always matches the Boolean inside the stored Pair. For
 * example, caseIndex 6 sets the flag to false and the order to (SIZE, false).
 */
package app.filter

import androidx.compose.runtime.MutableState
import app.media2.SelectionLimitType

class SortStateSetter(
    val flagState: MutableState<Any?>,
    val sortOrderState: MutableState<Any?>,
    val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any {
        // Branches 0–11 store a Pair of limit type and direction. SIZE is reached through four
        // index pairs, COUNT through only two.
        when (caseIndex) {
            0,1 -> {
                flagState.value = true
                sortOrderState.value = Pair(SelectionLimitType.COUNT, true)
            }

            2,3 -> {
                flagState.value = false
                sortOrderState.value = Pair(SelectionLimitType.COUNT, false)
            }

            4,5 -> {
                flagState.value = true
                sortOrderState.value = Pair(SelectionLimitType.SIZE, true)
            }

            6,7 -> {
                flagState.value = false
                sortOrderState.value = Pair(SelectionLimitType.SIZE, false)
            }

            8,9 -> {
                flagState.value = true
                sortOrderState.value = Pair(SelectionLimitType.SIZE, true)
            }

            10,11 -> {
                flagState.value = false
                sortOrderState.value = Pair(SelectionLimitType.SIZE, false)
            }

            // Index 12 and any index outside 0–12 store a plain Boolean instead of a Pair. Anyone
            // reading sortOrderState, a MutableState<Any?>, must handle both shapes.
            12 -> {
                flagState.value = false
                sortOrderState.value = false
            }

            else -> {
                flagState.value = true
                sortOrderState.value = true
            }

        }
        return Unit
    }
}
