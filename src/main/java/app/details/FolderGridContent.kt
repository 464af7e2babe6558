/*
 * Emits the folder grid into a lazy column. The folder list is split into rows of columns entries,
 * and each row becomes one lazy item with an index-based key. Each cell draws one folder through
 * DetailsComposables.folderItem, bound to the view model's selection list and selection mode.
 */
package app.details

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.item.AllFileDetailsData
import app.media2.MainViewModel
import app.theme.AppTheme
import app.ui3.DetailsComposables

/**
 * The folder picker's folders as a grid in a lazy column: rows of [columns] folders
 * (DetailsComposables.folderItem, in its large display mode). [topPadding] and [sidePadding] inset
 * the rows, [buttonSpacing] separates them, [startInset] and [endInset] inset each cell. The last
 * three states hold the picker's labels and are not read here.
 */
class FolderGridContent(
    private val folders: MutableState<List<AllFileDetailsData>>,
    private val columns: Int,
    private val topPadding: Float,
    private val sidePadding: Float,
    private val buttonSpacing: Float,
    private val viewModel: MainViewModel,
    private val context: Context,
    private val colors: AppTheme,
    private val startInset: Float,
    private val endInset: Float,
    private val folderNames: MutableState<String>,
    private val folderPaths: MutableState<String>,
    private val folderCounts: MutableState<String>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // coerceAtLeast(1) keeps chunked from throwing when columns is zero or less. Example: 7
        // folders with columns 3 give rows of 3, 3 and 1.
        val rows = folders.value.chunked(columns.coerceAtLeast(1))
        // Keys depend only on the row index, so each key is unique within the list.
        rows.forEachIndexed { rowIndex, row ->
            scope.item(key = "folders-" + rowIndex) {
                // Only the first row gets topPadding; every later row is separated from the one
                // above by buttonSpacing.
                Row(
                    Modifier.fillMaxWidth().padding(
                        start = sidePadding.dp, end = sidePadding.dp,
                        top = if (rowIndex == 0) topPadding.dp else buttonSpacing.dp,
                    ),
                ) {
                    // Each folder gets an equal weight share of the row.
                    row.forEach { folder ->
                        androidx.compose.foundation.layout.Box(Modifier.weight(1f)) {
                            // Selection goes through the view model's selectedStorageFolders and
                            // selectionMode together with the folder's own selectionState.
                            DetailsComposables.folderItem(
                                colors, viewModel, context, startInset, 3f, endInset, 1, folder,
                                viewModel.selectedStorageFolders, viewModel.selectionMode, folder.selectionState,
                                currentComposer, 0,
                            )
                        }
                    }
                    // Pads a short last row with equal-weight spacers so its cells keep the width
                    // of a full row; in the 7-folder example, the last row gets 2 spacers.
                    repeat(columns - row.size) { androidx.compose.foundation.layout.Spacer(Modifier.weight(1f)) }
                }
            }
        }
    }
}
