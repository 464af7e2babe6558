/*
 * Holds the unspecified text unit in its packed Long form, computed once.
 */
package S0

import androidx.compose.ui.unit.TextUnit
import material.Lowered

/** Compose's ParagraphStyle defaults: a = DefaultLineHeight (TextUnit.Unspecified), packed. */
object q_2 {
    @JvmField val a: Long = Lowered.unbox(TextUnit.Unspecified) as Long
}
