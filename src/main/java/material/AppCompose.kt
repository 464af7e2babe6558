/*
 * Draws a content-less material3 Badge reflectively through Mangled.call, which names the library
 * function by its JVM name.
 */
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.Mangled

/** material3 Badge(modifier, containerColor, contentColor) without content (a dot badge), with its changed mask. */
object AppCompose {
    @JvmStatic
    fun badge(modifier: Modifier?, containerColor: Long, contentColor: Long, composer: Composer, changed: Int) {
        // Content is passed as null, and the last mask 0b1000 sets bit 3, so the library uses its
        // own default for content. The modifier and both packed colors are used as given.
        Mangled.call(
            "androidx.compose.material3.BadgeKt", "Badge-eopBjH0", modifier, containerColor, contentColor, null, composer,
            changed, 0b1000,
        )
    }
}
