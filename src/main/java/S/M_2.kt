/*
 * Forwards Checkbox through Mangled, inserting the interaction-source slot that this entry point
 * does not take.
 */
package S

import androidx.compose.material3.CheckboxColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.Mangled

/** material3 Checkbox(checked, onCheckedChange, modifier, enabled, colors), called with its masks (default interaction source). */
object M_2 {
    @JvmStatic
    fun a(
        checked: Boolean, onCheckedChange: Any?, modifier: Modifier?, enabled: Boolean, colors: CheckboxColors?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        // null fills the sixth slot, interactionSource, and bit 5 (0b100000, 32) is forced on so
        // Checkbox supplies its own source. Every other bit of defaults comes from the caller.
        Mangled.call(
            "androidx.compose.material3.CheckboxKt", "Checkbox", checked, onCheckedChange, modifier, enabled, colors,
            null, composer, changed, defaults or 0b100000,
        )
    }
}
