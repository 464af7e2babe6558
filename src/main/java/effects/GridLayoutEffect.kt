package effects

import W.W_2
import androidx.compose.runtime.State
import app.item.MainClass
import app.media2.MainViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import videos.VideoResults

/**
 * The duplicate-video grid's layout effect, restarted when the list, the column count, the spacing
 * or the screen height changes: measures each group's block (calculateGroupSizes, rows of
 * [thumbnailSize] up to the screen's height) and hands the view model the files with the grid's geometry (thumbnail
 * size, screen height, spacing) and the number of columns, so it prepares the thumbnails of the
 * files as laid out (MainViewModel.processItems); the grid flag (videoScanState) turns on once all
 * are ready. [completion] is the compiled frame's parent continuation; LaunchedEffect passes none.
 */
class GridLayoutEffect(
    private val viewModel: MainViewModel,
    private val thumbnailSize: Float,
    private val screenHeight: Float,
    private val itemSpacing: Float,
    private val videoList: W_2,
    private val columnCount: State<Any?>,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val groups = videoList.value as List<MainClass>
        val files = groups.flatMap { it.list }
        val columns = (columnCount.value as Number).toInt()
        app.media2.calculateGroupSizes(groups, columns, thumbnailSize, itemSpacing, screenHeight, viewModel, VideoResults.trash.showGrid)
        viewModel.processItems(files, columns, thumbnailSize, screenHeight, itemSpacing, VideoResults.trash.showGrid)
    }
}
