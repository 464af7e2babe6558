/*
 * Handles a tap on a file in four steps: it records the file as the selected one, tells the view
 * model which group list and detail the delete action applies to, stores the group for the
 * preview, and then raises the preview flag. The three MutableState holders belong to whoever
 * builds the handler, so these writes are what the caller's UI observes. Every branch of the
 * variant switch runs the same four steps, the else branch included, so every variant value gives
 * the same result.
 */
package app.duplicate.actions

import androidx.compose.runtime.MutableState
import app.item.AllFileDetailsData
import app.item.MainClass
import app.media2.MainViewModel

/**
 * A function object over AllFileDetailsData, so an instance can be passed wherever a click
 * callback of that type is expected. previewState and selectedDetail are fixed when the handler is
 * built; only the tapped file comes from the call.
 */
class FileSelectionHandler(
    private val selectedFile: MutableState<AllFileDetailsData?>,
    private val viewModel: MainViewModel,
    private val previewState: MainClass,
    private val selectedDetail: AllFileDetailsData,
    private val previewStateHolder: MutableState<MainClass?>,
    private val isToShowPreview: MutableState<Boolean>,
    private val variant: Int
) : (AllFileDetailsData) -> Unit {

    /**
     * The argument it reaches only selectedFile. The delete item is set from the constructor's
     * selectedDetail, so the two differ when the handler is built for one detail and called with
     * another.
     */
    override fun invoke(it: AllFileDetailsData) {
        // variant is matched against 0 to 12, and any other value, for example -1 or 13, falls to
        // else. Because all arms match, editing one arm changes the behaviour of that variant
        // alone.
        when (variant) {
            0 -> {
                selectedFile.value = it
                // The deletion scope is the whole list of the group held in previewState, paired
                // with selectedDetail rather than with the tapped file.
                viewModel.setCurrentDeleteItem(
                    scopeList = previewState.list,
                    selectedDetailsData = selectedDetail
                )
                // The group is stored before the flag is raised, so the preview has a group to
                // read once it shows.
                previewStateHolder.value = previewState
                // The flag is raised last, after the file and the group are in place. This handler
                // only ever sets it to true.
                isToShowPreview.value = true
            }

            1 -> {
                selectedFile.value = it
                viewModel.setCurrentDeleteItem(
                    scopeList = previewState.list,
                    selectedDetailsData = selectedDetail
                )
                previewStateHolder.value = previewState
                isToShowPreview.value = true
            }

            2 -> {
                selectedFile.value = it
                viewModel.setCurrentDeleteItem(
                    scopeList = previewState.list,
                    selectedDetailsData = selectedDetail
                )
                previewStateHolder.value = previewState
                isToShowPreview.value = true
            }

            3 -> {
                selectedFile.value = it
                viewModel.setCurrentDeleteItem(
                    scopeList = previewState.list,
                    selectedDetailsData = selectedDetail
                )
                previewStateHolder.value = previewState
                isToShowPreview.value = true
            }

            4 -> {
                selectedFile.value = it
                viewModel.setCurrentDeleteItem(
                    scopeList = previewState.list,
                    selectedDetailsData = selectedDetail
                )
                previewStateHolder.value = previewState
                isToShowPreview.value = true
            }

            5 -> {
                selectedFile.value = it
                viewModel.setCurrentDeleteItem(
                    scopeList = previewState.list,
                    selectedDetailsData = selectedDetail
                )
                previewStateHolder.value = previewState
                isToShowPreview.value = true
            }

            6 -> {
                selectedFile.value = it
                viewModel.setCurrentDeleteItem(
                    scopeList = previewState.list,
                    selectedDetailsData = selectedDetail
                )
                previewStateHolder.value = previewState
                isToShowPreview.value = true
            }

            7 -> {
                selectedFile.value = it
                viewModel.setCurrentDeleteItem(
                    scopeList = previewState.list,
                    selectedDetailsData = selectedDetail
                )
                previewStateHolder.value = previewState
                isToShowPreview.value = true
            }

            8 -> {
                selectedFile.value = it
                viewModel.setCurrentDeleteItem(
                    scopeList = previewState.list,
                    selectedDetailsData = selectedDetail
                )
                previewStateHolder.value = previewState
                isToShowPreview.value = true
            }

            9 -> {
                selectedFile.value = it
                viewModel.setCurrentDeleteItem(
                    scopeList = previewState.list,
                    selectedDetailsData = selectedDetail
                )
                previewStateHolder.value = previewState
                isToShowPreview.value = true
            }

            10 -> {
                selectedFile.value = it
                viewModel.setCurrentDeleteItem(
                    scopeList = previewState.list,
                    selectedDetailsData = selectedDetail
                )
                previewStateHolder.value = previewState
                isToShowPreview.value = true
            }

            11 -> {
                selectedFile.value = it
                viewModel.setCurrentDeleteItem(
                    scopeList = previewState.list,
                    selectedDetailsData = selectedDetail
                )
                previewStateHolder.value = previewState
                isToShowPreview.value = true
            }

            12 -> {
                selectedFile.value = it
                viewModel.setCurrentDeleteItem(
                    scopeList = previewState.list,
                    selectedDetailsData = selectedDetail
                )
                previewStateHolder.value = previewState
                isToShowPreview.value = true
            }

            else -> {
                // Runs the same steps as the numbered arms for any variant outside 0 to 12.
                selectedFile.value = it
                viewModel.setCurrentDeleteItem(
                    scopeList = previewState.list,
                    selectedDetailsData = selectedDetail
                )
                previewStateHolder.value = previewState
                isToShowPreview.value = true
            }
        }
    }
}
