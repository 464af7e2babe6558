package app.details

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.State
import app.media2.MainViewModel
import app.ui3.AppTheme
import app.ui3.DetailsComposables

/**
 * The cells of a flat result grid (the view model's flat file list, MainViewModel.itemStateList):
 * each a selectable thumbnail (DetailsComposables.FileListContent, [thumbSize] dp apart) whose eye
 * opens the file. Nothing is shown while [loading] or [error] holds.
 */
class ThumbnailLambda(
    private val selected: State<Boolean>,
    private val viewModel: MainViewModel,
    private val context: Context,
    private val thumbSize: Float,
    private val theme: AppTheme,
    private val loading: State<Boolean>,
    private val error: State<Boolean>,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        if (loading.value || error.value) return
        val files = viewModel.itemStateList.toList()
        scope.items(files, key = { it.path + "#" + it.mediaId }) { file ->
            DetailsComposables.FileListContent(
                viewModel.itemStateList, viewModel.selectionStateList, file, viewModel, context, 1,
                { DetailsComposables.startScan(context, it) }, thumbSize / 10f, theme as app.theme.AppTheme,
            )
        }
    }
}
