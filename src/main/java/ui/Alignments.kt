/*
 * Gathers Alignment constants as static fields so the screens can read them without the companion.
 * Every field is the same object as the library constant, so duplicates across the two objects,
 * such as the three TopStart fields, are interchangeable.
 */
package ui

import androidx.compose.ui.Alignment

/** Compose UI's Modifier. */
typealias Modifier = androidx.compose.ui.Modifier

/**
 * Compose UI's Alignment constants for the folder screens: centred columns and grid cells,
 * top-aligned rows, and the default top-start box for the content area.
 */
object Alignments {
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val contentBoxAlignment: Alignment = Alignment.TopStart
    @JvmField val gridBoxAlignment: Alignment = Alignment.Center
    /**
     * Top and TopStart match the defaults of Row and Box, so passing them leaves those layouts as
     * they would be without an argument.
     */
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.Top
}

/** Compose UI's Alignment.Companion constants, plus the defaults the promo card uses (top-start box, centred column, top-aligned row). */
object AlignmentConstants {
    @JvmField val CenterHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val CenterVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val Start: Alignment.Horizontal = Alignment.Start
    @JvmField val TopStart: Alignment = Alignment.TopStart
    @JvmField val boxAlignment: Alignment = Alignment.TopStart
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.Top
}
