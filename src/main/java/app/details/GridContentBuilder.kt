/*
 * Fills a lazy grid from the current file list. It reads filesState once, builds a single
 * GridItemContent over that snapshot and emits one item per entry.
 */
package app.details

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import app.media2.MainViewModel
import app.item.AllFileDetailsData
import app.screens.AppTheme

internal class GridContentBuilder(
    private val filesState: MutableState<List<AllFileDetailsData>>,
    private val viewModel: MainViewModel,
    private val context: Context,
    private val spacing: Float,
    private val fileOpener: AppTheme,
    private val allFileDetailsState: MutableState<AllFileDetailsData>,
    private val isToShowPreview: MutableState<Boolean>,
) : Function1<LazyGridScope, Unit> {
    override fun invoke(lazyGrid: LazyGridScope) {
        val value = filesState.value
        val gridItemContent = GridItemContent(value,viewModel,context,spacing,fileOpener,allFileDetailsState,isToShowPreview,filesState)
        // Each key joins the index and the item's hashCode, for example "3:12345". Equal items at
        // different positions therefore get distinct keys, and a changed item at the same index
        // gets a new key.
        lazyGrid.items(
            count = value.size, key = { "$it:${value[it].hashCode()}" },
            itemContent = { position -> gridItemContent(this, position) }
        )
    }
}
