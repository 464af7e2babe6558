/*
 * Hands Icon calls from Java on to material.IconComposables.icon unchanged.
 */
package app.material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** material3 Icon(imageVector, contentDescription, modifier, tint) called from compiled code with its masks. */
object IconComposables {
    /**
     * tint is a packed Color Long; a set bit i in defaults makes parameter i use its default.
     */
    @JvmStatic
    fun icon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
        changed: Int, defaults: Int,
    ) = material.IconComposables.icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults)
}
