/*
 * Draws the file row at a given index of a lazy column, passing the row's item, the theme and the
 * view model's selection state to DetailsComposables.FileDetailsItem. Each call builds a fresh
 * FileItemClickAction that captures the item along with the preview list, selected group and
 * preview flag states.
 */
package app.details

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.item.FileItem
import app.item.MainClass
import app.media2.MainViewModel
import app.theme.AppTheme
import app.ui3.DetailsComposables

class FileDetailsLazyColumnContent(
    private val items: List<FileItem>,
    private val viewModel: MainViewModel,
    private val details: AppTheme,
    private val context: Context,
    private val allFileDetailsDataPreview: MutableState<List<Any?>>,
    private val selectedMainClass: MutableState<MainClass?>,
    private val isToShowPreview: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or the lookup throws.
        val item = items[index]
        // The same 3 dp value is passed for all three spacing arguments.
        val spacing = 3.dp
        DetailsComposables.FileDetailsItem(
            viewModel.selectedFiles,
            item,
            details,
            viewModel,
            viewModel.selectionMode,
            context,
            FileItemClickAction(allFileDetailsDataPreview, viewModel, item, selectedMainClass, isToShowPreview, 1),
            spacing,
            spacing,
            spacing,
        )
    }
}
