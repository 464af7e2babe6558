/*
 * Aliases Compose's Modifier and holds one alignment constant.
 */
package modifier

import androidx.compose.ui.Alignment

/** Compose UI's Modifier. */
typealias Modifier = androidx.compose.ui.Modifier

/** Compose UI's Alignment constants: rows centre their children vertically. */
object Alignments {
    /**
     * Passed wherever a row needs a vertical alignment.
     */
    @JvmField val rowVertical: Alignment.Vertical = Alignment.CenterVertically
}
