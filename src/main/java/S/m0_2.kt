/*
 * Shows material3 Icon through two Lowered handles that share one function name and differ only in
 * their first parameter type; that type is how the painter and image-vector overloads are told
 * apart. a always sends a default mask of 0, while b forwards the caller's.
 */
package S

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import material.Lowered
import material.Lowered.Companion.COMPOSER
import material.Lowered.Companion.I
import material.Lowered.Companion.J
import material.Lowered.Companion.MODIFIER

/**
 * material3 Icon(painter or imageVector, contentDescription, modifier, tint) with its masks; `a` is the copy
 * with no defaults. The Color overloads take the tint boxed, as source-style callers hold it.
 */
object m0_2 {
    /**
     * Seven entries match the seven arguments each call below passes, in order.
     */
    private val painterIcon =
        Lowered("androidx.compose.material3.IconKt", "Icon-ww6aTOc", Painter::class.java, String::class.java, MODIFIER, J, COMPOSER, I, I)
    private val vectorIcon =
        Lowered("androidx.compose.material3.IconKt", "Icon-ww6aTOc", ImageVector::class.java, String::class.java, MODIFIER, J, COMPOSER, I, I)

    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) {
        // Mask 0 marks no parameter as defaulted, so a null modifier or a zero tint is passed on
        // as it is rather than replaced.
        painterIcon.call(painter, contentDescription, modifier, tint, composer, changed, 0)
    }

    /**
     * value holds Color's packed bits and toLong keeps them unchanged, so the Long is in the form
     * the Long overload expects.
     */
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int) =
        a(painter, contentDescription, modifier, tint.value.toLong(), composer, changed)

    @JvmStatic
    fun b(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        painterIcon.call(painter, contentDescription, modifier, tint, composer, changed, defaults)
    }

    /**
     * Same as the painter b, but through vectorIcon.
     */
    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        vectorIcon.call(imageVector, contentDescription, modifier, tint, composer, changed, defaults)
    }
}
