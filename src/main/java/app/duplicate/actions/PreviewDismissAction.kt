/*
 * Closes a delete preview. Every caseIndex runs the same two steps: it sets previewState to false
 * and clears the view model's current delete item.
 */
package app.duplicate.actions

import app.media2.MainViewModel
import compose.StateHolder

class PreviewDismissAction(
    private val previewState: StateHolder,
    private val viewModel: MainViewModel,
    private val caseIndex: Int
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            // The flag is lowered before setCurrentDeleteItem receives null for both arguments.
            // Because caseIndex changes nothing, an out-of-range value gives the same result.
            0 -> { previewState.value = false; viewModel.setCurrentDeleteItem(null, null) }
            1 -> { previewState.value = false; viewModel.setCurrentDeleteItem(null, null) }
            2 -> { previewState.value = false; viewModel.setCurrentDeleteItem(null, null) }
            3 -> { previewState.value = false; viewModel.setCurrentDeleteItem(null, null) }
            4 -> { previewState.value = false; viewModel.setCurrentDeleteItem(null, null) }
            5 -> { previewState.value = false; viewModel.setCurrentDeleteItem(null, null) }
            6 -> { previewState.value = false; viewModel.setCurrentDeleteItem(null, null) }
            7 -> { previewState.value = false; viewModel.setCurrentDeleteItem(null, null) }
            else -> { previewState.value = false; viewModel.setCurrentDeleteItem(null, null) }
        }
    }
}
