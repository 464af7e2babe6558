/*
 * Keeps TextMotion.Static in the static field c, read once on first load.
 */
package c1

import androidx.compose.ui.text.style.TextMotion

/** Compose's TextMotion constants: c = TextMotion.Static. */
object t_2 {
    @JvmField val c: TextMotion = TextMotion.Static
}
