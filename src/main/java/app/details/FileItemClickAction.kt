/*
 * Builds the click handler of a flat-list row. An instance holds the row's file and the preview
 * states, and invoking it writes the view model's delete target and then the three states in a
 * fixed order.
 */
package app.details

import androidx.compose.runtime.MutableState
import app.item.AllFileDetailsData
import app.item.MainClass
import app.media2.MainViewModel

/**
 * A tap on a row of the flat file list: the tapped file becomes the delete target and the only
 * file of the preview, which opens ([showPreview] is set last, after [previewFiles] and
 * [previewGroup] were cleared of another group). [kind] tells the call sites apart.
 */
class FileItemClickAction(
    private val previewFiles: MutableState<List<Any?>>,
    private val viewModel: MainViewModel,
    private val item: AllFileDetailsData,
    private val previewGroup: MutableState<MainClass?>,
    private val showPreview: MutableState<Boolean>,
    private val kind: Int,
) : (AllFileDetailsData) -> Unit {
    override fun invoke(clicked: AllFileDetailsData) {
        // The row's file becomes both the one-element delete list and the current item.
        viewModel.setCurrentDeleteItem(listOf(item), item)
        previewFiles.value = listOf(item)
        previewGroup.value = null
        // Set last so the preview opens with its file list and group already in place.
        showPreview.value = true
    }
}
