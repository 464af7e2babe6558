package videos

import W.W_2
import android.content.Context
import app.duplicate.actions.TrashConfirmHandler
import app.media2.MainViewModel
import app.ui3.AppPreferences
import runtime.uncheckedCast

/**
 * The answer of the duplicate-video screen's result dialog ([kind] 8): TrashConfirmHandler, which
 * closes the dialog ([showResult]) and on OK (true) moves the selected videos with
 * [deletePermanently] as it stands.
 */
class ResultConfirmAction(
    kind: Int,
    preferences: AppPreferences,
    showResult: W_2,
    deletePermanently: W_2,
    viewModel: MainViewModel,
    context: Context,
) : (Any?) -> Unit by TrashConfirmHandler(kind, preferences, uncheckedCast(showResult), uncheckedCast(deletePermanently), viewModel, context)
