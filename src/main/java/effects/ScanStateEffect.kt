package effects

import W.W_2
import app.media2.MainViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The duplicate-video screen's effect keyed on the grid flag: when a trash move hides the grid to
 * rebuild the list and shows it again, the screen's list is pointed at the view model's video
 * groups (a live list, so later changes show), and once the grid is shown they are sorted again in
 * the view model's video sort order. [completion] is the compiled frame's parent continuation;
 * LaunchedEffect passes none.
 */
class ScanStateEffect(
    private val gridShown: Boolean,
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val videoList: W_2,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        videoList.value = viewModel.videoItemList
        if (gridShown) {
            scope.launch { viewModel.sortItemList(viewModel.videoItemList, viewModel.videoSortOrder) }
        }
    }
}
