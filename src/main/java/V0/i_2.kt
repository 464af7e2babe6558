/*
 * Keeps FontFamily.Default reachable as the static field c.
 */
package V0

import androidx.compose.ui.text.font.FontFamily

/** Compose's FontFamily.Companion constants: c = FontFamily.Default. */
object i_2 {
    @JvmField val c: FontFamily = FontFamily.Default
}
