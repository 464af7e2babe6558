/*
 * Handles the answer to the duplicate-video delete confirmation. It hides the dialog through
 * VideoResults' shared flag, then on confirm logs an event and hands the move to
 * ComposeViewHelpers with the current permanent-delete choice.
 */
package videos

import W.W_2
import android.content.Context
import app.media2.MainViewModel
import app.ui3.AppPreferences
import app.ui3.AppUtils
import app.util.ComposeViewHelpers

/**
 * The answer of the duplicate-video screen's delete confirmation ([kind] 6): the confirmation
 * closes, and on confirm the selected videos go to the trash ([deletePermanently]: are deleted for
 * good). [navController] is the screen's controller; the screen stays open to show the move.
 */
class DeleteConfirmAction(
    private val context: Context,
    private val viewModel: MainViewModel,
    private val navController: d2.z_2,
    private val deletePermanently: W_2,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        // Any kind other than 6 throws IllegalStateException before any state changes.
        check(kind == 6) { "unknown confirm action $kind" }
        // This is cleared before the branch, so both confirm and cancel close the dialog.
        VideoResults.showDeleteConfirmation.value = false
        if (confirmed) {
            AppUtils.logAnalyticsEvent(context, "DuplicateVideo_MoveToTrash_Click", null)
            // The cast throws if deletePermanently holds anything but a Boolean.
            ComposeViewHelpers.moveDuplicateVideosToTrash(viewModel, context, AppPreferences, deletePermanently.value as Boolean)
        }
    }
}
