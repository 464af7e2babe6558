/*
 * A zero-argument click handler that writes two states in one call, with the pair of values chosen
 * by case.
 */
package callbacks

import androidx.compose.runtime.MutableState

/**
 * A click that sets two screen states together; [case] 13 (the settings' rate-us row): opens the
 * dialog [first] stands for and clears [second], so the dialog is not shown over it.
 */
class StatePairAction(
    private val first: MutableState<Any?>,
    private val second: MutableState<Any?>,
    private val case: Int,
) : () -> Unit {
    override fun invoke() {
        // Both states are written in the same click, so the next recomposition sees the dialog
        // opened and the other state cleared together. Any case other than 13 throws
        // IllegalArgumentException.
        when (case) {
            13 -> {
                first.value = true
                second.value = false
            }
            else -> throw IllegalArgumentException("no body for case $case")
        }
    }
}
