/*
 * Replays a styledText call with the stored size text, id and variant, passing the stored changed
 * flags with the lowest bit set through updateChangedFlags.
 */
package app.ui3

import androidx.compose.runtime.Composer
import runtime.updateChangedFlags

class SizeTextLambda(
    private val variant: Int,
    private val changedFlags: Int,
    private val sizeText: String,
    private val id: Long
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p2: Int) {
        styledText(sizeText, id, variant, composer, updateChangedFlags(changedFlags or 1))
    }
}
