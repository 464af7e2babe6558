/*
 * Dispatches on switchIndex. A value of 0 sends visible and the callback to IconToggle, and any
 * other value sends them to VisibleContent.
 */
package app.ui3

import app.ui2.VisibleContent

class IconClickLambda(
    private val visible: Boolean,
    private val callback: Function<*>,
    changed: Int,
    private val switchIndex: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The constructor's changed argument is not stored, so both branches pass the fixed
        // W.b_2.s(1).
        val index = switchIndex
        val composer = p1 as W.k_2
        p2 as Int
        when (index) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onIconClick = callback as (Any?) -> Unit
                val changedFlags = W.b_2.s(1)
                IconToggle(visible, onIconClick, composer, changedFlags)
                return Unit
            }
            else -> {
                val changedFlags = W.b_2.s(1)
                // On this branch the callback must be a Function2, while index 0 needs a
                // one-argument function.
                @Suppress("UNCHECKED_CAST")
                VisibleContent(visible, callback as Function2<Any?, Any?, Any?>, composer, changedFlags)
                return Unit
            }
        }
    }
}
