/*
 * Builds Compose gradient brushes for Java code, running the given colours left to right or top to
 * bottom across the whole drawn area.
 */
package app.graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Compose's Brush.Companion gradients: horizontalGradient(colors), verticalGradient(colors). */
object GradientBrushes {
    @JvmStatic fun horizontalGradient(colors: List<Color>): Brush = Brush.horizontalGradient(colors)

    @JvmStatic fun verticalGradient(colors: List<Color>): Brush = Brush.verticalGradient(colors)
}
