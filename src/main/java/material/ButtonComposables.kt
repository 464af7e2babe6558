/*
 * Gathers three static entries that hand their arguments unchanged to v1_2: a checkbox color
 * builder and two button composables. Each passes the composer and masks straight through. A
 * caller's mask bits must therefore follow the target function's parameter order.
 */
package material

import S.v1_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CheckboxColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * material3 buttons and checkbox colors called from compiled code with their masks:
 * switchColors = CheckboxDefaults.colors(checkedColor, uncheckedColor), PrimaryActionButton = OutlinedButton,
 * ComposeMultiActionButton = Button; see S.v1_2.
 */
object ButtonComposables {
    /**
     * Only two colors are given here. defaults tells v1_2.l which of checkedColor and
     * uncheckedColor to replace with library defaults.
     */
    @JvmStatic
    fun switchColors(checkedColor: Long, uncheckedColor: Long, composer: Composer, defaults: Int): CheckboxColors =
        v1_2.l(checkedColor, uncheckedColor, composer, defaults)

    /**
     * Goes to v1_2.g, which takes no interaction source. onClick and content are Any? and must be
     * the function objects v1_2.g expects.
     */
    @JvmStatic
    fun PrimaryActionButton(
        onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, content: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = v1_2.g(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults)

    /**
     * Goes to v1_2.a with interactionSource added between contentPadding and content.
     * interactionSource is parameter 8, so its default bit is 1 shl 8 = 256, and content moves up
     * to bit 9.
     */
    @JvmStatic
    fun ComposeMultiActionButton(
        onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, content: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = v1_2.a(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, defaults)
}
