/*
 * Clips a modifier to a shape.
 */
package decorations

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Compose's Modifier.clip(shape), which the code applies after the border as `background(modifier, shape)`. */
object BackgroundModifiers {
    /**
     * Anything drawn after this modifier, such as the content, is cut to the shape.
     */
    @JvmStatic fun background(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
