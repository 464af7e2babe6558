package app.details

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.item.AllFileDetailsData
import app.item.MainClass
import app.media2.MainViewModel
import app.theme.AppTheme

/**
 * The cells of one folder-scan group in its nested grid: each file as a selectable thumbnail
 * ([ResultFileCell], [cellWidth] dp); its eye opens the preview: [previewFiles] gets the group's
 * files, [previewGroup] flag and [showPreview] are set.
 */
class FolderCardContent(
    private val group: MainClass,
    private val viewModel: MainViewModel,
    private val context: Context,
    private val cellWidth: Float,
    private val colors: AppTheme,
    private val previewFiles: MutableState<List<AllFileDetailsData>>,
    private val previewGroup: MutableState<Boolean>,
    private val showPreview: MutableState<Boolean>,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.itemsIndexed(group.list, key = { index, file -> file.path + "#" + index }) { _, file ->
            ResultFileCell(group, file, viewModel, context, cellWidth.dp) {
                viewModel.setCurrentDeleteItem(group.list, file)
                previewFiles.value = group.list
                previewGroup.value = true
                showPreview.value = true
            }
        }
    }
}
