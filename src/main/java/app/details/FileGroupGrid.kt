package app.details

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.item.MainClass
import app.media2.MainViewModel
import app.theme.AppTheme

/**
 * The files of one group as a fixed-height grid of [columns] columns ([height] dp, scrolling when
 * the group is taller): the cells of [FileDetailsLazyGridContent], [horizontalSpacing] dp apart.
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
    val content = FileDetailsLazyGridContent(group, viewModel, context, itemWidth, theme, previewFiles, previewGroup, showPreview)
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns.coerceAtLeast(1)),
        modifier = Modifier.fillMaxWidth().height(height.dp),
        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing.dp),
    ) { content(this) }
}
