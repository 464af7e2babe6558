/*
 * Gives two names, show and render, to one checkbox call. Both forward every argument unchanged to
 * M_2.a and keep no state.
 */
package material

import S.M_2
import androidx.compose.material3.CheckboxColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * material3 Checkbox(checked, onCheckedChange, modifier, enabled, colors) called from compiled code with its
 * masks (the stand-in name says Switch; the masks and colors are Checkbox's); see S.M_2.
 */
object Switch {
    /**
     * onCheckedChange is Any? and reaches M_2.a unchecked, so it must be the function object M_2.a
     * expects.
     */
    @JvmStatic
    fun show(
        checked: Boolean, onCheckedChange: Any?, modifier: Modifier?, enabled: Boolean, colors: CheckboxColors?,
        composer: Composer, changed: Int, defaults: Int,
    ) = M_2.a(checked, onCheckedChange, modifier, enabled, colors, composer, changed, defaults)

    /**
     * Same call as show, so any change to one must be mirrored in the other.
     */
    @JvmStatic
    fun render(
        checked: Boolean, onCheckedChange: Any?, modifier: Modifier?, enabled: Boolean, colors: CheckboxColors?,
        composer: Composer, changed: Int, defaults: Int,
    ) = M_2.a(checked, onCheckedChange, modifier, enabled, colors, composer, changed, defaults)
}
