/*
 * Wraps FontFamily construction and sp packing as static calls.
 */
package textunits

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import material.Lowered

/** Compose's FontFamily(font) and Int.sp (packed) as the code calls them. */
object TextUnits {
    @JvmStatic fun fontFamilyOf(font: Font): FontFamily = FontFamily(font)

    /**
     * Unboxes the TextUnit value class to its raw packed Long.
     */
    @JvmStatic fun sp(value: Int): Long = Lowered.unbox(value.sp) as Long
}
