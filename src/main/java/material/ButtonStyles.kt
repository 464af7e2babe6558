/*
 * Forwards three button style builders to t_2 and returns whatever t_2 builds; none of them keeps
 * state.
 */
package material

import S.t_2
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composer

/**
 * material3 ButtonDefaults as the compiled code calls them: elevation = buttonElevation(defaultElevation),
 * colors = outlinedButtonColors(containerColor), outlinedColors = buttonColors(containerColor, contentColor);
 * see S.t_2.
 */
object ButtonStyles {
    /**
     * Takes no composer; defaults goes to t_2.b as its default mask, with bit 0 standing for
     * defaultElevation.
     */
    @JvmStatic
    fun elevation(defaultElevation: Float, defaults: Int): ButtonElevation = t_2.b(defaultElevation, defaults)

    /**
     * Unlike its neighbours, this takes no defaults mask; containerColor is a packed Color Long.
     */
    @JvmStatic
    fun colors(containerColor: Long, composer: Composer): ButtonColors = t_2.d(containerColor, composer)

    /**
     * Both colors are packed Color Longs, and defaults is t_2.a's mask for them.
     */
    @JvmStatic
    fun outlinedColors(containerColor: Long, contentColor: Long, composer: Composer, defaults: Int): ButtonColors =
        t_2.a(containerColor, contentColor, composer, defaults)
}
