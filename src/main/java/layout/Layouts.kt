/*
 * Gives Java-facing names to the padding and row-scope types, builds padding from four plain
 * floats read as dp, and publishes Compose arrangements as static fields.
 */
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Compose foundation-layout's PaddingValues. */
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues

/** Compose foundation-layout's RowScope. */
typealias RowScope = androidx.compose.foundation.layout.RowScope

/** PaddingValuesImpl(start, top, end, bottom) in dp. */
fun PaddingValuesImpl(start: Float, top: Float, end: Float, bottom: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** Compose foundation-layout's Arrangement; `columnArrangement` is Arrangement.Top, `rowArrangement` Arrangement.Start (the Column and Row defaults). */
object Arrangements {
    @JvmField val Top: Arrangement.Vertical = Arrangement.Top
    // Center and SpaceBetween apply to either axis, so rows and columns can both use them.
    @JvmField val Center: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val SpaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val columnArrangement: Arrangement.Vertical = Arrangement.Top
    // Packs children from the layout's start edge, which is the right edge in right-to-left
    // layouts.
    @JvmField val rowArrangement: Arrangement.Horizontal = Arrangement.Start
}
