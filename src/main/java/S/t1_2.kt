/*
 * Forwards RadioButton through Mangled, adding the interaction-source slot that this entry point
 * lacks.
 */
package S

import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.Mangled

/** material3 RadioButton(selected, onClick, modifier, enabled, colors) with its masks (default interaction source). */
object t1_2 {
    @JvmStatic
    fun a(
        selected: Boolean, onClick: Any?, modifier: Modifier?, enabled: Boolean, colors: RadioButtonColors?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        // null fills position 5 and bit 5 (32) is forced on, so RadioButton makes its own source.
        // The caller's other bits pass through.
        Mangled.call(
            "androidx.compose.material3.RadioButtonKt", "RadioButton", selected, onClick, modifier, enabled, colors, null,
            composer, changed, defaults or 0b100000,
        )
    }
}
