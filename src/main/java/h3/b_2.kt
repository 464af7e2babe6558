/*
 * Builds gradient brushes from a colour list, running left to right or top to bottom, as static
 * methods that Java code can call.
 */
package h3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Compose's Brush.Companion gradients: o(colors) = horizontalGradient(colors), r(colors) = verticalGradient(colors). */
object b_2 {
    @JvmStatic fun o(colors: List<Color>): Brush = Brush.horizontalGradient(colors)

    @JvmStatic fun r(colors: List<Color>): Brush = Brush.verticalGradient(colors)
}
