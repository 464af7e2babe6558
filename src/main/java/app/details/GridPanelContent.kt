package app.details

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.media2.MainViewModel
import app.theme.AppTheme

/**
 * The file-details body's list: the groups of result list number [position] (0 photos, 1 similar
 * photos, 2 audios, 3 videos, 4 documents, 5 others, 6 folder scan, 7 blurry) under sticky headers
 * ([resultGroups], 4 thumbnails a row). While [grid] holds false the thumbnails of every group
 * are shown in one column instead.
 */
class GridPanelContent(
    private val grid: MutableState<Boolean>,
    private val viewModel: MainViewModel,
    private val theme: AppTheme,
    private val context: Context,
    private val position: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val list = when (position) {
            1 -> ResultList.similarPhotos(viewModel)
            2 -> ResultList.audios(viewModel)
            3 -> ResultList.videos(viewModel)
            4 -> ResultList.documents(viewModel)
            5 -> ResultList.others(viewModel)
            6 -> ResultList.folders(viewModel)
            7 -> ResultList.blurry(viewModel)
            else -> ResultList.photos(viewModel)
        }
        val columns = if (grid.value) 4 else 1
        scope.resultGroups(
            list.groups.toList(), viewModel, context, columns, if (grid.value) 86.dp else 160.dp,
            onPreview = { group, index -> group.list.getOrNull(index)?.let { viewModel.setCurrentDeleteItem(group.list, it) } },
            onInfo = { file -> DetailsComposablesBridge.open(context, file) },
        )
    }
}

/** Opens a file from the file-details list (DetailsComposables.startScan). */
internal object DetailsComposablesBridge {
    fun open(context: Context, file: app.item.AllFileDetailsData) = app.ui3.DetailsComposables.startScan(context, file)
}
