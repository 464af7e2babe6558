/*
 * Restart lambda for the two dialogs whose only argument is their show/hide setter. The kind
 * captured at creation picks which helper is called again, with the composer and the forced
 * changed flags.
 */
package dialogs

import androidx.compose.runtime.Composer
import app.util.ComposeViewHelpers
import runtime.updateChangedFlags

/**
 * Restart lambda of the two dialogs that take only their show/hide setter: [kind] 0 recomposes
 * ComposeViewHelpers.adDialog, 1 ComposeViewHelpers.termsPrivacyDialog.
 */
class DialogRestart(
    private val setShowDialog: (Boolean) -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Any kind other than 0 or 1 throws IllegalStateException.
        when (kind) {
            // changed or 1 sets the force bit before the flags are updated for the restart.
            0 -> ComposeViewHelpers.adDialog(setShowDialog, composer, updateChangedFlags(changed or 1))
            1 -> ComposeViewHelpers.termsPrivacyDialog(setShowDialog, composer, updateChangedFlags(changed or 1))
            else -> throw IllegalStateException("unknown restart $kind")
        }
    }
}
