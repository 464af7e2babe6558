/*
 * Forwards MaterialTheme through Mangled, sending a fixed default mask in place of one from the
 * caller.
 */
package S

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import runtime.Mangled

/** material3 MaterialTheme(colorScheme, shapes, typography, content); the default mask R8 folded into this copy takes the default shapes. */
object C0_2 {
    @JvmStatic
    fun a(colorScheme: ColorScheme?, shapes: Shapes?, typography: Typography?, content: Any?, composer: Composer, changed: Int) {
        // 0b10 sets only bit 1, the shapes position, so the shapes argument is never used.
        // colorScheme, typography and content are taken as given.
        Mangled.call(
            "androidx.compose.material3.MaterialThemeKt", "MaterialTheme", colorScheme, shapes, typography, content,
            composer, changed, 0b10,
        )
    }
}
