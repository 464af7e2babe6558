/*
 * Holds the arguments of the two-option radio group and calls ComposeViewHelpers.optionRadioGroup
 * again with them when Compose restarts that scope.
 */
package widgets

import W.W_2
import android.content.Context
import androidx.compose.runtime.Composer
import app.util.ComposeViewHelpers
import runtime.updateChangedFlags

/** Restart lambda of the two-option radio group: recomposes ComposeViewHelpers.optionRadioGroup. */
class OptionGroupRestart(
    private val context: Context,
    private val compact: Boolean,
    private val isLargeScreen: W_2,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Sets bit 0 of the saved changed flags so the restarted call recomposes instead of
        // skipping; the incoming force value goes unused.
        ComposeViewHelpers.optionRadioGroup(context, compact, isLargeScreen, composer, updateChangedFlags(changed or 1))
    }
}
