/*
 * Holds the Simple line-break strategy as a raw Int, unboxed once when the object is first loaded.
 */
package c1

import androidx.compose.ui.text.style.LineBreak
import material.Lowered

/** Compose's LineBreak constants as raw values: b = LineBreak.Simple. */
object e_2 {
    @JvmField val b: Int = Lowered.unbox(LineBreak.Simple) as Int
}
