/*
 * Replays a toggleSelected call with the stored title texts, sizes and colours, so it can be
 * recomposed later; the stored changed flags go through updateChangedFlags with the lowest bit
 * forced on.
 */
package app.ui3

import androidx.compose.runtime.Composer
import runtime.updateChangedFlags

class TitleLambda2(
    private val otherTitleTxt: String,
    private val textSize: Float,
    private val lineHeight: Float,
    private val textColor: Long,
    private val secondaryColor: Long,
    private val titleText: String,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, p2: Int) {
        toggleSelected(otherTitleTxt, textSize, lineHeight, textColor, secondaryColor, titleText, composer, updateChangedFlags(changedFlags or 1))
    }
}
