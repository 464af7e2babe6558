package videos

import W.W_2
import android.content.Context
import app.media2.MainViewModel
import app.ui3.AppPreferences
import app.util.ComposeViewHelpers

/**
 * The answer of the duplicate-video screen's permanent-delete question ([kind] 5), asked when the
 * device lacks the free space the trash needs: the question closes, and on confirm the selected
 * videos are removed with [deletePermanently] as set by the question.
 */
class ConfirmAction(
    private val kind: Int,
    private val preferences: AppPreferences,
    private val showConfirm: W_2,
    private val deletePermanently: W_2,
    private val viewModel: MainViewModel,
    private val context: Context,
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        check(kind == 5) { "unknown confirm action $kind" }
        showConfirm.value = false
        if (confirmed) {
            ComposeViewHelpers.moveDuplicateVideosToTrash(viewModel, context, preferences, deletePermanently.value as Boolean)
        }
    }
}
