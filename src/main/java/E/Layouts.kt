/*
 * Aliases for Compose layout types, plus a holder of Arrangement constants and spacedBy builders
 * that layout code reads by short names. S_2 converts plain floats to dp when it builds padding,
 * so S_2(16f, 8f, 16f, 8f) gives 16.dp on the start and end and 8.dp on the top and bottom.
 * Several aliases name the same library type (PaddingValues, Q and S_2; Y_2 and w_2), so values
 * pass freely between them.
 */
package E

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Compose foundation-layout's PaddingValues under the names the code imports. */
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues

/** Scaffold content padding (PaddingValues) under the name the code imports. */
typealias Q = androidx.compose.foundation.layout.PaddingValues

/** Compose foundation-layout's PaddingValuesImpl, seen through its PaddingValues interface. */
typealias S_2 = androidx.compose.foundation.layout.PaddingValues

/** PaddingValuesImpl(start, top, end, bottom) in dp. */
fun S_2(start: Float, top: Float, end: Float, bottom: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** Compose foundation-layout's RowScope. */
typealias RowScope = androidx.compose.foundation.layout.RowScope

/** Compose foundation-layout's ColumnScope (ColumnScopeInstance). */
typealias x_2 = androidx.compose.foundation.layout.ColumnScope

/** The MeasurePolicy a row measure policy returns. */
typealias Y_2 = androidx.compose.ui.layout.MeasurePolicy

/** Compose UI's MeasurePolicy (what columnMeasurePolicy returns). */
typealias w_2 = androidx.compose.ui.layout.MeasurePolicy

/** Compose foundation-layout's Arrangement, with the arrangement constants under their short names. */
object j_2 {
    /**
     * Start places children at the leading edge, which follows layout direction and is the right
     * edge in RTL.
     */
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    /**
     * Center, SpaceEvenly, SpaceBetween and SpaceAround work on either axis, so rows and columns
     * can both use these fields.
     */
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val h: Arrangement.HorizontalOrVertical = Arrangement.SpaceAround

    /** Arrangement.spacedBy(space.dp). */
    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /**
     * The Int overload converts with Int.dp, so g(8) and g(8f) give the same 8.dp spacing.
     */
    @JvmStatic fun g(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
