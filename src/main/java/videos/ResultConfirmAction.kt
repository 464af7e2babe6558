package videos

import W.W_2
import android.content.Context
import app.media2.MainViewModel
import app.ui3.AppPreferences
import app.util.ComposeViewHelpers

/**
 * The answer of the duplicate-video screen's result dialog ([kind] 8), which offers the move to the
 * trash: the dialog closes, and on OK (true) the selected videos are moved with [deletePermanently]
 * as it stands; Cancel (false) leaves them.
 */
class ResultConfirmAction(
    private val kind: Int,
    private val preferences: AppPreferences,
    private val showResult: W_2,
    private val deletePermanently: W_2,
    private val viewModel: MainViewModel,
    private val context: Context,
) : (Any?) -> Unit {
    override fun invoke(answer: Any?) {
        check(kind == 8) { "unknown result action $kind" }
        showResult.value = false
        if (answer == true) {
            ComposeViewHelpers.moveDuplicateVideosToTrash(viewModel, context, preferences, deletePermanently.value as Boolean)
        }
    }
}
