/*
 * Runs one action on one captured state holder, chosen by variant. Most variants write true or
 * false, and 22 and 23 flip a Boolean. Variants 10 to 12 replace the first half of a Pair with a
 * SelectionLimitType and keep the second. Variant 19, variant 20 and every unlisted variant return
 * a computed value; writes return Unit.
 */
package app.settings.ui

import app.common.DefaultMarker
import app.ui3.Marker
import app.media2.SelectionLimitType

/** Updates or reads the captured state; [variant] selects the operation. */
class DialogStateSetterLambda : Function0<Any> {
    val variant: Int
    val state: W.W_2

    constructor(state: W.W_2, variant: Int) {
        this.variant = variant
        this.state = state
    }

    override fun invoke(): Any {
        when (this.variant) {
            0, 2, 5, 13, 16, 17, 25, 26 -> state.value = false
            1 -> state.value = false
            3, 4, 6, 7, 8, 9, 14, 18 -> state.value = false
            // For example, Pair(SIZE, 5) becomes Pair(COUNT, 5); the value must already be a Pair.
            10 -> state.value = Pair(SelectionLimitType.COUNT, (state.value as Pair<*, *>).second)
            11, 12 -> state.value = Pair(SelectionLimitType.SIZE, (state.value as Pair<*, *>).second)
            15 -> state.value = true
            // Returns a Boolean and does not change the state.
            19 -> return (state.value as Marker) == DefaultMarker
            20 -> {
                val items = state.value as List<*>?
                if (items != null) {
                    // A null list counts as 0 items.
                    return items.size
                }
                return 0
            }
            21, 24 -> state.value = true
            // Needs a non-null Boolean; true becomes false and the reverse.
            22, 23 -> state.value = !(state.value as Boolean)
            else -> {
                // Keeps only the entries whose destination is a composable.
                val entries = state.value as List<*>
                // Builds a new list in the original order, and the state itself is not written.
                val result: MutableList<Any?> = ArrayList()
                val iterator = entries.iterator()
                while (iterator.hasNext()) {
                    val element = iterator.next()
                    // Each element must be a d2.j_2; its d.c is compared with "composable" by
                    // equality.
                    if ((element as d2.j_2).d.c == "composable") {
                        result.add(element)
                    }
                }
                return result
            }
        }
        return Unit
    }
}
