package app.screens

import androidx.compose.runtime.Composer
import runtime.updateChangedFlags
import app.common.ConfirmationDialog
import app.common.MessageDialog

/**
 * Runs one of the dialogs that take [setShowDialog] again with the given composer; [kind] selects the dialog.
 */
private class ShowDialogAction(
    private val setShowDialog: (Boolean) -> Unit,
    changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    /**
     * The caller's changed value is not passed on. Each dialog gets a fixed value through
     * updateChangedFlags: 7 for the confirmation dialog and 1 otherwise.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> ConfirmationDialog(setShowDialog, composer, updateChangedFlags(7))
            else -> MessageDialog(setShowDialog, composer, updateChangedFlags(1))
        }
    }
}
