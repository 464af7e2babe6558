/*
 * Forwards Surface through Mangled with every argument and both masks unchanged. defaults is
 * therefore read against Surface's order, with modifier at position 0 and content at position 7,
 * and the colors travel as packed Long values.
 */
package S

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import runtime.Mangled

/** material3 Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content), called with its masks. */
object O1_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, border: BorderStroke?, content: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        Mangled.call(
            "androidx.compose.material3.SurfaceKt", "Surface-T9BRK9s", modifier, shape, color, contentColor,
            tonalElevation, shadowElevation, border, content, composer, changed, defaults,
        )
    }
}
