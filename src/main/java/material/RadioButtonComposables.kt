/*
 * Forwards a radio button call, with its composer and masks, to t1_2.a.
 */
package material

import S.t1_2
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 RadioButton called from compiled code with its masks; see S.t1_2. */
object RadioButtonComposables {
    /**
     * onClick is Any? and passes on unchecked. In defaults, modifier is bit 2, enabled bit 3 and
     * colors bit 4.
     */
    @JvmStatic
    fun radioButton(
        selected: Boolean, onClick: Any?, modifier: Modifier?, enabled: Boolean, colors: RadioButtonColors?,
        composer: Composer, changed: Int, defaults: Int,
    ) = t1_2.a(selected, onClick, modifier, enabled, colors, composer, changed, defaults)
}
