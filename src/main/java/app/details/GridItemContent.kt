/*
 * Renders one grid cell by taking the item at the given position from the list snapshot. It builds
 * a variant-0 ItemSelectAction for that item and passes both to
 * DetailsComposables.FileListContent, along with the view model's shared item and selection state
 * lists. The grid item scope parameter is not used.
 */
package app.details

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.media2.MainViewModel
import app.item.AllFileDetailsData
import app.screens.AppTheme
import app.ui3.DetailsComposables

internal class GridItemContent(
    val items: List<AllFileDetailsData>,
    private val viewModel: MainViewModel,
    private val context: Context,
    private val spacing: Float,
    private val fileOpener: AppTheme,
    private val allFileDetailsState: MutableState<AllFileDetailsData>,
    private val isToShowPreview: MutableState<Boolean>,
    private val previewState: MutableState<List<AllFileDetailsData>>,
) {
    @Composable
    operator fun invoke(
        p1: LazyGridItemScope,
        position: Int,
    ) {
        // The position must lie within items. GridContentBuilder uses items.size as the count, so
        // positions run from 0 to size minus 1.
        val item = items[position]
        // previewState is the same list state the builder read, so the action reads its current
        // value when clicked rather than this snapshot.
        val itemSelectAction = ItemSelectAction(
            0,
            allFileDetailsState,
            viewModel,
            item,
            isToShowPreview,
            previewState,
        )
        DetailsComposables.FileListContent(
            viewModel.itemStateList,
            viewModel.selectionStateList,
            item,
            viewModel,
            context,
            1,
            itemSelectAction,
            spacing,
            fileOpener,
        )
    }
}
