package videos

import W.W_2
import androidx.compose.foundation.lazy.LazyListState
import app.duplicate.actions.ScanCompletionHandler
import app.media2.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The answer of the duplicate-video screen's sort sheet ([kind] 6): ScanCompletionHandler, which on
 * OK sorts the view model's video groups by their sort order and scrolls the list back to the top,
 * and closes the sheet ([showSortDialog]).
 */
class ScanDialogContent(
    viewModel: MainViewModel,
    scope: CoroutineScope,
    showSortDialog: W_2,
    listState: LazyListState,
    kind: Int,
) : (Boolean) -> Unit by ScanCompletionHandler(viewModel, scope, showSortDialog, listState, kind)
