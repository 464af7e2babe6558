/*
 * Forwards BadgedBox through Mangled with a fixed default mask.
 */
package S

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.Mangled

/** material3 BadgedBox(badge, modifier, content); the default mask R8 folded into this copy takes the default modifier. */
object q_2 {
    @JvmStatic
    fun b(badge: Any?, modifier: Modifier?, content: Any?, composer: Composer, changed: Int) {
        // 0b10 sets bit 1, so the modifier argument is ignored and only badge and content are
        // used.
        Mangled.call("androidx.compose.material3.BadgeKt", "BadgedBox", badge, modifier, content, composer, changed, 0b10)
    }
}
