/*
 * Lets Java code call HorizontalDivider and Button through v1_2, handing on arguments and masks.
 */
package app.material

import S.v1_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * material3 divider and button called from compiled code with their masks: divider = HorizontalDivider,
 * button = Button (the compiled copy dropped contentPadding and the interaction source, always default).
 */
object ButtonComposables {
    /**
     * thickness is in dp and color is a packed Color Long.
     */
    @JvmStatic
    fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        v1_2.d(modifier, thickness, color, composer, changed, defaults)

    /**
     * The two nulls fill the parameters after border, and bits 7 and 8 are added to defaults so
     * both take their defaults whatever the caller passed; for example, defaults 0 becomes 384.
     */
    @JvmStatic
    fun button(
        onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, content: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = v1_2.a(onClick, modifier, enabled, shape, colors, elevation, border, null, null, content, composer, changed,
        defaults or (1 shl 7) or (1 shl 8))
}
