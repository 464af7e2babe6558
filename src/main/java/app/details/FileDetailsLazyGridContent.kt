/*
 * Fills a lazy grid with one FileGridItem for each entry in the group's list, passing each cell
 * the group, view model, theme and shared preview and selection states. Each cell is keyed through
 * FileItemKey(11), so Compose can keep a cell's state attached to its entry when the list changes.
 * Keys must therefore be unique within the grid.
 */
package app.details

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import app.item.MainClass
import app.keys.FileItemKey
import app.media2.MainViewModel
import app.theme.AppTheme

class FileDetailsLazyGridContent(
    val group: MainClass,
    val viewModel: MainViewModel,
    val context: Context,
    val spacing: Float,
    val details: AppTheme,
    val allFileDetailsDataPreview: MutableState<List<Any?>>,
    val selectedMainClass: MutableState<MainClass?>,
    val isToShowPreview: MutableState<Boolean>
): (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // The whole list of this one group becomes the grid, so the number of cells equals
        // group.list.size.
        group.list.let { dataList ->
            scope.items(
                items = dataList,
                key = FileItemKey(11),
            ) { item ->
                FileGridItem(
                    item,
                    viewModel,
                    group,
                    context,
                    spacing,
                    details,
                    allFileDetailsDataPreview,
                    selectedMainClass,
                    isToShowPreview
                )
            }
        }
    }
}
