/*
 * Maps short static names to size modifiers. Each chains onto the given Modifier except o, which
 * starts from Modifier. Fractions reach fillMax* unchanged, with 1 meaning the whole available
 * size. In f, a set mask bit leaves that bound as Dp.Unspecified, so no constraint applies on that
 * side: mask 1 with min 40 and max 120 gives only a 120.dp maximum. Same-named overloads take Int
 * or Float so callers can pass either.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Compose foundation-layout's SizeKt (fillMax*, height, width, size, heightIn, widthIn,
 * wrapContent*) under the short names the code calls; sizes are dp values.
 */
object c_2 {
    /** fillMaxSize(fraction). */
    @JvmStatic fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    /** fillMaxWidth(fraction). */
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** height(height.dp). */
    @JvmStatic fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /**
     * Int height to dp, giving the same result as the Float form with height.toFloat().
     */
    @JvmStatic fun d(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)

    /** heightIn(min.dp, max.dp). */
    @JvmStatic fun e(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(min.dp, max.dp)

    /** heightIn with defaults: bit 0 of [defaults] leaves min unspecified, bit 1 leaves max unspecified. */
    @JvmStatic fun f(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier = modifier.heightIn(
        if (defaults and 1 != 0) Dp.Unspecified else min.dp,
        if (defaults and 2 != 0) Dp.Unspecified else max.dp,
    )

    /** size(size.dp). */
    @JvmStatic fun i(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /**
     * Int size to dp for both width and height, the same as the Float form.
     */
    @JvmStatic fun i(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    /** width(width.dp). */
    @JvmStatic fun k(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /**
     * Int width to dp, the same as the Float form.
     */
    @JvmStatic fun k(modifier: Modifier, width: Int): Modifier = modifier.width(width.dp)

    /** widthIn(max = max.dp). */
    @JvmStatic fun l(modifier: Modifier, max: Float): Modifier = modifier.widthIn(max = max.dp)

    /** wrapContentHeight(). */
    @JvmStatic fun m(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** wrapContentSize() with its default alignment and unbounded flag (callers pass the all-defaults mask 3). */
    @JvmStatic fun n(modifier: Modifier, defaults: Int): Modifier = modifier.wrapContentSize()

    /**
     * Like the Int form, this overload ignores its argument; both give wrapContentSize() with
     * centred alignment and bounded measuring.
     */
    @JvmStatic fun n(modifier: Modifier, defaults: Float): Modifier = modifier.wrapContentSize()

    /** Modifier.wrapContentWidth(). */
    @JvmStatic fun o(): Modifier = Modifier.wrapContentWidth()
}
