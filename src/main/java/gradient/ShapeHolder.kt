package gradient

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Compose UI graphics' Brush.Companion gradients. */
object ShapeHolder {
    /** Brush.horizontalGradient(colors). */
    @JvmStatic fun gradient(colors: List<Color>): Brush = Brush.horizontalGradient(colors)
}
