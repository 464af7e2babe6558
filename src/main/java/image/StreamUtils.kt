/*
 * Forwards image-drawing calls from Java-shaped code to Compose's Image composable through one
 * Lowered handle. The handle is described by the target's class name, its function name and its
 * parameter types. Each call passes every argument through unchanged.
 */
package image

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import material.Lowered
import material.Lowered.Companion.COMPOSER
import material.Lowered.Companion.F
import material.Lowered.Companion.I
import material.Lowered.Companion.MODIFIER

/** Compose's Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) called from compiled code with its masks. */
object StreamUtils {
    /**
     * The type list mirrors the arguments image passes, in order: seven image parameters, then the
     * composer, the changed mask and the defaults mask.
     */
    private val lowered = Lowered(
        "androidx.compose.foundation.ImageKt", "Image", Painter::class.java, String::class.java, MODIFIER, Alignment::class.java,
        ContentScale::class.java, F, ColorFilter::class.java, COMPOSER, I, I,
    )

    /**
     * changed and defaults are Compose's bitmasks for the caller's parameters; they are forwarded
     * as they are, so their bit positions must follow the argument order above.
     */
    @JvmStatic
    fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) {
        lowered.call(
            painter, contentDescription, modifier, alignment, contentScale,
            alpha, colorFilter, composer, changed, defaults,
        )
    }
}
