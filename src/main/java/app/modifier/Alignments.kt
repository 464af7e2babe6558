/*
 * Alignment constants that Compose card layouts read: a centred box, a centred column and
 * top-aligned rows.
 */
package app.modifier

import androidx.compose.ui.Alignment

/** Compose UI's Alignment constants for the card content: a centred box, a centred column, top-aligned rows. */
object Alignments {
    @JvmField val boxAlignment: Alignment = Alignment.Center
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.Top
}
