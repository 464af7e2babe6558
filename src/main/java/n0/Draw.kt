/*
 * Static entry points for three modifier helpers. Each appends one element to the given chain and
 * returns the new chain.
 */
package n0

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Compose UI's CacheDrawScope. */
typealias d_2 = androidx.compose.ui.draw.CacheDrawScope

/** Compose UI's ClipKt.clip. */
object e_2 {
    @JvmStatic fun b(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

/** Compose UI's RotateKt.rotate and Compose foundation's BorderKt.border(width.dp, color, shape). */
object i_2 {
    /**
     * Rotates around the element's centre, with positive degrees turning clockwise.
     */
    @JvmStatic fun h(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)

    /**
     * width is a Float converted with .dp, and color is a packed Color Long whose bits
     * Color(ULong) reads unchanged.
     */
    @JvmStatic fun b(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)
}
