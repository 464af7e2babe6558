/*
 * Gives short names to Compose's Modifier and Alignment types, and publishes the empty modifier
 * and common alignment constants as static fields that Java code reads directly.
 */
package j0

import androidx.compose.ui.Alignment

/** Compose UI's Modifier under the names the code imports. */
typealias Modifier = androidx.compose.ui.Modifier

/** Compose UI's Modifier (as a parameter type). */
typealias m_2 = androidx.compose.ui.Modifier

/** Compose UI's Modifier.Element. */
typealias k_2 = androidx.compose.ui.Modifier.Element

/** Compose UI's Modifier.Node. */
typealias l = androidx.compose.ui.Modifier.Node

/** Compose UI's Alignment. */
typealias e_2 = Alignment

/** Compose UI's Alignment.Horizontal. */
typealias c_2 = Alignment.Horizontal

/** Compose UI's Alignment.Vertical. */
typealias d_2 = Alignment.Vertical

/** Compose UI's Modifier.Companion (the empty modifier) as field `a`. */
object j_2 {
    /**
     * The empty modifier, from which every chain built by the callers starts.
     */
    @JvmField val a: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

/** Compose UI's Alignment.Companion constants under their short names. */
object b_2 {
    /**
     * Two-axis alignments for boxes: c is top-start, g is centre-start and i is centre.
     */
    @JvmField val c: Alignment = Alignment.TopStart
    @JvmField val g: Alignment = Alignment.CenterStart
    @JvmField val i: Alignment = Alignment.Center
    /**
     * One-axis alignments: D and E align children vertically inside rows, and G and H align them
     * horizontally inside columns.
     */
    @JvmField val D: Alignment.Vertical = Alignment.Top
    @JvmField val E: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val G: Alignment.Horizontal = Alignment.Start
    @JvmField val H: Alignment.Horizontal = Alignment.CenterHorizontally
}
