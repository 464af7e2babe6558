package videos

import W.W_2
import androidx.compose.foundation.lazy.LazyListState
import app.media2.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The choice of the duplicate-video screen's sort dialog ([kind] 6): the choice is kept, the view
 * model's video groups are sorted by it, the dialog closes, and the list scrolls back to the top.
 */
class ScanDialogContent(
    private val viewModel: MainViewModel,
    private val scope: CoroutineScope,
    private val showSortDialog: W_2,
    private val listState: LazyListState,
    private val kind: Int,
) : (Pair<Boolean, Boolean>) -> Unit {
    override fun invoke(choice: Pair<Boolean, Boolean>) {
        check(kind == 6) { "unknown sort action $kind" }
        showSortDialog.value = false
        if (choice == VideoResults.sortChoice.value && viewModel.videoSortOrder.value == VideoResults.sortOrderOf(choice)) return
        VideoResults.sortChoice.value = choice
        viewModel.videoSortOrder.value = VideoResults.sortOrderOf(choice)
        viewModel.sortItemList(viewModel.videoItemList, viewModel.videoSortOrder)
        scope.launch { listState.scrollToItem(0) }
    }
}
