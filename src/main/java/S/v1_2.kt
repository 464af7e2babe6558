/*
 * Routes eleven material3 calls. Composables go through Mangled by class and function name, color
 * builders go through Lowered handles whose type lists match their argument lists, and elevations
 * go through Elevations. Each method either forwards the caller's masks or ORs in fixed bits. A
 * bit set at position n makes the library ignore the nth argument. That is why every null or 0L
 * placeholder in the Mangled and Lowered calls sits in a slot whose bit is forced on.
 */
package S

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import material.Elevations
import material.Lowered
import material.Lowered.Companion.COMPOSER
import material.Lowered.Companion.I
import material.Lowered.Companion.J
import runtime.Mangled

/**
 * material3 composables and defaults merged by R8 into one class, each called with its masks:
 * a = Button, c = Card(onClick), d = HorizontalDivider, e = IconButton, g = OutlinedButton,
 * i = VerticalDivider, j = CardDefaults.cardColors, k = CardDefaults.cardElevation,
 * l = CheckboxDefaults.colors, m = SwitchDefaults.colors, n = RadioButtonDefaults.colors.
 * Where the compiled copy dropped a parameter (the interaction source, always defaulted) it is passed
 * as null with its default bit set.
 */
object v1_2 {
    /**
     * Shared by a and g, which call two functions of the same library class; DIVIDER_KT likewise
     * serves d and i.
     */
    private const val BUTTON_KT = "androidx.compose.material3.ButtonKt"
    private const val DIVIDER_KT = "androidx.compose.material3.DividerKt"

    /**
     * Used by j, which forces bits 2 and 3 (0b1100) so its two 0L placeholders give way to library
     * colors. Unlike the other builders here, j forwards the caller's changed mask instead of 0.
     */
    private val cardColors = Lowered("androidx.compose.material3.CardDefaults", "cardColors-ro_MJ88", J, J, J, J, COMPOSER, I, I)
    /**
     * Six color types for l's six colors, then the composer and two Ints. l forces bits 2 to 5
     * (0b111100, 60), so only checkedColor and uncheckedColor can come from the caller.
     */
    private val checkboxColors = Lowered("androidx.compose.material3.CheckboxDefaults", "colors-5tl4gsc", J, J, J, J, J, J, COMPOSER, I, I)
    /**
     * Used by n, which forces bits 2 and 3, so the disabled selected and unselected colors always
     * come from the library.
     */
    private val radioButtonColors = Lowered("androidx.compose.material3.RadioButtonDefaults", "colors-ro_MJ88", J, J, J, J, COMPOSER, I, I)
    /**
     * Sixteen colors, the composer and three Ints, matching m's call: two Ints sent as 0 for the
     * change masks, then the default mask. m forces bits 0 to 4 and 11 to 15 (31 + 63488 = 63519),
     * so the ten 0L placeholders are replaced. Only positions 5 to 10 can carry the caller's
     * colors.
     */
    private val switchColors = Lowered(
        "androidx.compose.material3.SwitchDefaults", "colors-V1nXRL4", J, J, J, J, J, J, J, J, J, J, J, J, J, J, J, J, COMPOSER, I, I, I,
    )

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content). */
    @JvmStatic
    fun a(
        onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, content: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        // Passes every argument through unchanged, so unlike g, the caller supplies
        // interactionSource and its mask bit.
        Mangled.call(
            BUTTON_KT, "Button", onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
            interactionSource, content, composer, changed, defaults,
        )
    }

    /** Card(onClick, modifier, enabled, shape, colors, elevation, border, content). */
    @JvmStatic
    fun c(
        onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: CardColors?, elevation: CardElevation?,
        border: BorderStroke?, content: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        // null goes in position 7, interactionSource, and bit 7 (128) is forced on so Card makes
        // its own. content sits at position 8, so the caller's mask must count that slot.
        Mangled.call(
            "androidx.compose.material3.CardKt", "Card", onClick, modifier, enabled, shape, colors, elevation, border, null,
            content, composer, changed, defaults or (1 shl 7),
        )
    }

    /** HorizontalDivider(modifier, thickness, color). */
    @JvmStatic
    fun d(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
        // A straight pass-through; the color is a packed Long and the caller's masks apply as
        // given.
        Mangled.call(DIVIDER_KT, "HorizontalDivider-9IZ8Weo", modifier, thickness, color, composer, changed, defaults)
    }

    /** IconButton(onClick, modifier, enabled, colors, content); the default mask R8 folded into this copy takes the default enabled state and colors. */
    @JvmStatic
    fun e(onClick: Any?, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Any?, composer: Composer, changed: Int) {
        // Mask 4+8+16 = 28 sets bits 2, 3 and 4, so the enabled and colors arguments are ignored
        // along with the null interaction source. Only onClick, modifier and content take effect,
        // and the button always takes the default enabled state.
        Mangled.call(
            "androidx.compose.material3.IconButtonKt", "IconButton", onClick, modifier, enabled, colors, null, content,
            composer, changed, (1 shl 2) or (1 shl 3) or (1 shl 4),
        )
    }

    /** OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content). */
    @JvmStatic
    fun g(
        onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, content: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        // null fills position 8 and bit 8 (256) is forced on; content follows at position 9.
        Mangled.call(
            BUTTON_KT, "OutlinedButton", onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null,
            content, composer, changed, defaults or (1 shl 8),
        )
    }

    /** VerticalDivider(modifier, thickness, color); the default mask R8 folded into this copy takes the default thickness. */
    @JvmStatic
    fun i(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int) {
        // 0b10 sets bit 1, so the thickness argument is ignored; modifier and color are used as
        // given.
        Mangled.call(DIVIDER_KT, "VerticalDivider-9IZ8Weo", modifier, thickness, color, composer, changed, 0b10)
    }

    /** CardDefaults.cardColors(containerColor, contentColor). */
    @JvmStatic
    fun j(containerColor: Long, contentColor: Long, composer: Composer, changed: Int, defaults: Int): CardColors =
        cardColors.call(containerColor, contentColor, 0L, 0L, composer, changed, defaults or 0b1100) as CardColors

    /** CardDefaults.cardElevation(defaultElevation); R8 dropped its composer, used only for source markers. */
    @JvmStatic
    fun k(defaultElevation: Float, defaults: Int): CardElevation = Elevations.card(defaultElevation, 0f, 0f, 0f, 0f, 0f, defaults)

    /** The same for Kotlin callers passing a whole number of dp. */
    @JvmStatic
    fun k(defaultElevation: Int, defaults: Int): CardElevation = k(defaultElevation.toFloat(), defaults)

    /** CheckboxDefaults.colors(checkedColor, uncheckedColor). */
    @JvmStatic
    fun l(checkedColor: Long, uncheckedColor: Long, composer: Composer, defaults: Int): CheckboxColors =
        checkboxColors.call(checkedColor, uncheckedColor, 0L, 0L, 0L, 0L, composer, 0, defaults or 0b111100) as CheckboxColors

    /**
     * SwitchDefaults.colors with the six colors the compiled copy kept, at SwitchDefaults' positions 5 to 10
     * (unchecked track, border and icon, always defaulted at the call sites, then the disabled checked
     * thumb, track and border); every other color takes its default.
     */
    @JvmStatic
    fun m(
        uncheckedTrackColor: Long, uncheckedBorderColor: Long, uncheckedIconColor: Long, disabledCheckedThumbColor: Long,
        disabledCheckedTrackColor: Long, disabledCheckedBorderColor: Long, composer: Composer, defaults: Int,
    ): SwitchColors = switchColors.call(
        0L, 0L, 0L, 0L, 0L, uncheckedTrackColor, uncheckedBorderColor, uncheckedIconColor, disabledCheckedThumbColor,
        disabledCheckedTrackColor, disabledCheckedBorderColor, 0L, 0L, 0L, 0L, 0L, composer, 0, 0,
        defaults or 0b11111 or (0b11111 shl 11),
    ) as SwitchColors

    /** RadioButtonDefaults.colors(selectedColor, unselectedColor). */
    @JvmStatic
    fun n(selectedColor: Long, unselectedColor: Long, composer: Composer, defaults: Int): RadioButtonColors =
        radioButtonColors.call(selectedColor, unselectedColor, 0L, 0L, composer, 0, defaults or 0b1100) as RadioButtonColors
}
