/*
 * Converts ARGB integers to packed colour Longs and back, and exposes the rectangle shape
 * statically. For example, b with the int 0xFF000000 gives 0xFF00000000000000, and x turns that
 * back into the int.
 */
package q0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

/** Compose's ColorKt (Color(Int), Color(Long), toArgb) and RectangleShape on packed colors. */
object l {
    @JvmField val a: Shape = RectangleShape

    /** Color(argb: Int), packed. */
    @JvmStatic fun b(argb: Int): Long = Color(argb).value.toLong()

    /** Color(argb: Long), packed. */
    @JvmStatic fun c(argb: Long): Long = Color(argb).value.toLong()

    /** Color.toArgb() of a packed color. */
    @JvmStatic fun x(color: Long): Int = Color(color.toULong()).toArgb()
}
