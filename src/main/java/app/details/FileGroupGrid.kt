/*
 * Wraps one group's FolderCard in a one-column, non-scrolling lazy grid of fixed height, so the
 * group can sit inside an outer scrolling list. All layout numbers and preview states pass
 * straight through to FolderCard.
 */
package app.details

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.item.MainClass
import app.media2.MainViewModel
import app.theme.AppTheme
import runtime.uncheckedCast

/**
 * The files of one group as a [height] dp block: the group's FolderCard, a grid of [columns]
 * cells of [itemWidth] dp, [horizontalSpacing] dp inside its edges.
 */
@Composable
fun FileGroupGrid(
    columns: Int,
    itemWidth: Float,
    height: Float,
    group: MainClass,
    viewModel: MainViewModel,
    context: Context,
    horizontalSpacing: Float,
    theme: AppTheme,
    previewFiles: MutableState<List<Any?>>,
    previewGroup: MutableState<MainClass?>,
    showPreview: MutableState<Boolean>,
) {
    // A lazy grid inside a vertically scrolling parent needs a bounded height, which height.dp
    // supplies; with user scrolling off, drags go to the outer list.
    LazyVerticalGrid(GridCells.Fixed(1), Modifier.fillMaxWidth().height(height.dp), userScrollEnabled = false) {
        item {
            // FolderCard returns the item's content as a lambda, which is invoked here in this
            // item's scope with the current composer.
            FolderCard(
                columns, horizontalSpacing, height, group, viewModel, context, itemWidth, theme,
                uncheckedCast(previewFiles), uncheckedCast(previewGroup), showPreview,
            ).invoke(this, 0, currentComposer, 0)
        }
    }
}
