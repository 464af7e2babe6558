/*
 * Lets a dialog's Boolean answer drive a MoveToTrashAction. The delegate is built once from the
 * shared dialog states, and only a positive answer runs it.
 */
package videos

import W.W_2
import android.content.Context
import app.duplicate.actions.MoveToTrashAction
import app.media2.MainViewModel
import app.ui3.AppPreferences
import runtime.uncheckedCast

/**
 * The answer of the duplicate-video screen's permanent-delete question ([kind] 5): on confirm,
 * MoveToTrashAction closes the question ([showConfirm]) and removes the selected videos with
 * [deletePermanently] as the question set it.
 */
class ConfirmAction(
    kind: Int,
    preferences: AppPreferences,
    showConfirm: W_2,
    deletePermanently: W_2,
    viewModel: MainViewModel,
    context: Context,
) : (Boolean) -> Unit {
    private val move = MoveToTrashAction(kind, preferences, uncheckedCast(showConfirm), uncheckedCast(deletePermanently), viewModel, context)

    override fun invoke(confirmed: Boolean) {
        // A false answer does nothing here, so the question's states stay as they are.
        if (confirmed) move()
    }
}
