/*
 * Captures the arguments of UiComponents.StyledText so the call can be replayed as a function of a
 * Composer and changed flags.
 */
package app.ui3

import androidx.compose.runtime.Composer
import runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class TextLambda(
    private val text: String,
    private val color: Long,
    private val style: Long,
    private val modifier: Modifier,
    private val maxLines: Int,
    private val minLines: Int,
    private val changedFlags: Int,
    private val extraFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        val rawComposer = composer
        // Setting the lowest bit before updateChangedFlags turns a changedFlags of 6 into 7, while
        // 7 stays 7.
        val rawFlags = changedFlags or 1
        val s = updateChangedFlags(rawFlags)

        UiComponents.StyledText(
            text,
            color,
            style,
            modifier,
            maxLines,
            minLines,
            rawComposer,
            s,
            extraFlags
        )
    }
}
