/*
 * Maps short static names to padding, offset and aspect-ratio modifiers. Float and Int lengths
 * become dp. Each helper chains onto the given Modifier, except the offset helpers, which start a
 * fresh chain from Modifier. In the masked helpers a set bit replaces that side with 0.dp and
 * ignores the value passed. For example, o with 8, 4, 8, 4 and mask 12 (bits 4 and 8) pads start
 * 8, top 4, end 0 and bottom 0. Likewise, a(16, 8, 2) gives PaddingValues(16.dp, 0.dp).
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Compose foundation-layout's PaddingKt, OffsetKt and AspectRatioKt under the short names the code
 * calls; lengths are dp values, `defaults` masks mark arguments left at their defaults (bit i =
 * argument i, as in the library's `$default` functions).
 */
object a_2 {
    /** PaddingValues(horizontal.dp, vertical.dp); defaulted sides are 0. */
    @JvmStatic fun a(horizontal: Float, vertical: Float, defaults: Int): PaddingValues = PaddingValues(
        if (defaults and 1 != 0) 0.dp else horizontal.dp,
        if (defaults and 2 != 0) 0.dp else vertical.dp,
    )

    /** aspectRatio(ratio, matchHeightConstraintsFirst). */
    @JvmStatic fun d(modifier: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean): Modifier =
        modifier.aspectRatio(ratio, matchHeightConstraintsFirst)

    /** Modifier.offset(x.dp, y.dp). */
    @JvmStatic fun h(x: Float, y: Float): Modifier = Modifier.offset(x.dp, y.dp)

    /** Modifier.offset(x = x.dp). */
    @JvmStatic fun i(x: Float): Modifier = Modifier.offset(x = x.dp)

    /** padding(paddingValues). */
    @JvmStatic fun j(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** padding(all.dp). */
    @JvmStatic fun k(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /**
     * The Int overload of k, for callers passing whole numbers; Int.dp yields the same Dp as the
     * Float form.
     */
    @JvmStatic fun k(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)

    /** padding(horizontal.dp, vertical.dp). */
    @JvmStatic fun l(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    /** padding(horizontal, vertical) with defaults (0). */
    @JvmStatic fun m(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier = modifier.padding(
        if (defaults and 1 != 0) 0.dp else horizontal.dp,
        if (defaults and 2 != 0) 0.dp else vertical.dp,
    )

    /** padding(start.dp, top.dp, end.dp, bottom.dp). */
    @JvmStatic fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(start, top, end, bottom) with defaults (0). */
    @JvmStatic fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            if (defaults and 1 != 0) 0.dp else start.dp,
            if (defaults and 2 != 0) 0.dp else top.dp,
            if (defaults and 4 != 0) 0.dp else end.dp,
            if (defaults and 8 != 0) 0.dp else bottom.dp,
        )

    /**
     * Only start is converted to Float before deferring to the Float form, so the mask rules are
     * identical.
     */
    @JvmStatic fun o(modifier: Modifier, start: Int, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        o(modifier, start.toFloat(), top, end, bottom, defaults)
}
