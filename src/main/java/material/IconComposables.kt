/*
 * Offers two icon overloads. The painter overload forwards to m0_2.a. The image-vector overload
 * calls the library icon reflectively through a Lowered bound to exact parameter types.
 */
package material

import S.m0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import material.Lowered.Companion.COMPOSER
import material.Lowered.Companion.I
import material.Lowered.Companion.J
import material.Lowered.Companion.MODIFIER

/** material3 Icon(painter or image vector, contentDescription, modifier, tint) called from compiled code with its masks. */
object IconComposables {
    /**
     * The exact types ImageVector, String, Modifier, long, Composer, int and int pick the
     * image-vector overload from the methods that share this name.
     */
    private val vectorIcon = Lowered(
        "androidx.compose.material3.IconKt", "Icon-ww6aTOc", ImageVector::class.java, String::class.java, MODIFIER, J, COMPOSER, I, I,
    )

    /**
     * Takes no defaults mask, so m0_2.a receives only the changed mask, with modifier and tint as
     * given.
     */
    @JvmStatic
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        m0_2.a(painter, contentDescription, modifier, tint, composer, changed)

    @JvmStatic
    fun icon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
        changed: Int, defaults: Int,
    ) {
        // The arguments must match vectorIcon's types in order: tint is a packed Color Long, and
        // defaults is the last int.
        vectorIcon.call(imageVector, contentDescription, modifier, tint, composer, changed, defaults)
    }
}
