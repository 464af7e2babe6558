/*
 * A recomposition lambda that redraws a text label from its stored arguments.
 */
package ui.overlay

import runtime.Composer
import runtime.ComposerUtils
import modifier.Modifier
import textstyle.ImageSource
import app.ui.UiHelpers

class TextLabelContent(private val mContent: String, private val mRole: Modifier, private val mEnabled: ImageSource, private val mOnPragmaticScroll: Int, private val mOnScrollStateChanged: Boolean, private val mSource: Int, private val mOnItemScrolled: Int, private val mOnScrollFlowCaptured: Int, private val variant: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // The incoming flags p2 are not used; the stored flag value, with bit 1 forced on, goes
        // through updateChangedFlags.
        val fixed = ComposerUtils.updateChangedFlags(mOnScrollFlowCaptured or 1)
        
        // Variant 0 calls textLabel and every other variant calls textLabelAlt, each with the same
        // arguments.
        when (variant) {
            0 -> UiHelpers.textLabel(mContent, mRole, mEnabled, mOnPragmaticScroll, mOnScrollStateChanged, mSource, mOnItemScrolled, p1, fixed)
            else -> UiHelpers.textLabelAlt(mContent, mRole, mEnabled, mOnPragmaticScroll, mOnScrollStateChanged, mSource, mOnItemScrolled, p1, fixed)
        }
    }
}
