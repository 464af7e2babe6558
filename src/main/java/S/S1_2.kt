/*
 * Routes material3 Text through a single Lowered handle. Both b overloads reduce to text: one with
 * the color already packed as a Long, the other unpacking a Color first. text fills the two slots
 * callers never pass, fontStyle and onTextLayout, with null and marks them defaulted before the
 * call. Every caller's mask is therefore read in Text's full numbering.
 */
package S

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import material.Lowered
import material.Lowered.Companion.COMPOSER
import material.Lowered.Companion.FUNCTION1
import material.Lowered.Companion.I
import material.Lowered.Companion.J
import material.Lowered.Companion.MODIFIER
import material.Lowered.Companion.Z

/**
 * material3 Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration,
 * textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style), called with its masks; the masks
 * number Text's full parameter list, whose fontStyle and onTextLayout the compiled calls leave out (default).
 */
object S1_2 {
    /**
     * Built once per object. The type list has 21 entries, one for each argument text passes and
     * in the same order, with FontStyle fifth and FUNCTION1 sixteenth, the two slots text fills
     * with null. Adding or moving an argument in text means editing this list to match.
     */
    private val lowered = Lowered(
        "androidx.compose.material3.TextKt", "Text--4IGK_g", String::class.java, MODIFIER, J, J, FontStyle::class.java,
        FontWeight::class.java, FontFamily::class.java, J, TextDecoration::class.java, TextAlign::class.java, J, I, Z, I, I,
        FUNCTION1, TextStyle::class.java, COMPOSER, I, I, I,
    )

    /**
     * Takes the color already as a packed Long and hands every argument to text unchanged.
     */
    @JvmStatic
    @JvmName("b")
    fun b(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) = text(
        text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults,
    )

    /** The same with the color boxed, as source-style callers hold it. */
    @JvmStatic
    fun b(
        text: String?, modifier: Modifier?, color: Color, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) = text(
        text, modifier, color.value.toLong(), fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults,
    )

    /** The shared body of every compiled-form Text bridge. */
    @JvmStatic
    @JvmName("text")
    fun text(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) {
        // The mask gets bit 4 (fontStyle, 16) and bit 15 (onTextLayout, 32768), so the two nulls
        // are never read. For a caller mask of 0 the value sent is 32784. All other bits and both
        // change masks pass through untouched.
        lowered.call(
            text, modifier, color, fontSize, null, fontWeight,
            fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
            null, style, composer, changed, changed1, defaults or (1 shl 4) or (1 shl 15),
        )
    }
}
