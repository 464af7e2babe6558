/*
 * Builds button colors and elevation. The two color builders go through Lowered handles with extra
 * default bits forced on, and the elevation goes through Elevations.
 */
package S

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composer
import material.Elevations
import material.Lowered
import material.Lowered.Companion.COMPOSER
import material.Lowered.Companion.I
import material.Lowered.Companion.J

/**
 * material3 ButtonDefaults: a = buttonColors(containerColor, contentColor) with its default mask,
 * b = buttonElevation(defaultElevation) with its default mask, d = outlinedButtonColors(containerColor).
 */
object t_2 {
    private val buttonColors = Lowered("androidx.compose.material3.ButtonDefaults", "buttonColors-ro_MJ88", J, J, J, J, COMPOSER, I, I)
    private val outlinedButtonColors = Lowered("androidx.compose.material3.ButtonDefaults", "outlinedButtonColors-ro_MJ88", J, J, J, J, COMPOSER, I, I)

    /**
     * Bits 2 and 3 (0b1100) mark the two 0L placeholders, so the disabled colors always come from
     * the library. Bits 0 and 1 are left to the caller.
     */
    @JvmStatic
    fun a(containerColor: Long, contentColor: Long, composer: Composer, defaults: Int): ButtonColors =
        buttonColors.call(containerColor, contentColor, 0L, 0L, composer, 0, defaults or 0b1100) as ButtonColors

    /**
     * Only defaultElevation carries a value; the other four elevations are passed as 0f, together
     * with the caller's defaults.
     */
    @JvmStatic
    fun b(defaultElevation: Float, defaults: Int): ButtonElevation = Elevations.button(defaultElevation, 0f, 0f, 0f, 0f, defaults)

    /**
     * 0b1110 marks positions 1 to 3, so only the container color is taken from the caller, and
     * changed is sent as 0.
     */
    @JvmStatic
    fun d(containerColor: Long, composer: Composer): ButtonColors =
        outlinedButtonColors.call(containerColor, 0L, 0L, 0L, composer, 0, 0b1110) as ButtonColors
}
