package app.filter

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.media.TrimHelper
import kotlinx.coroutines.delay

suspend fun scrollToEnd(lazyListState: LazyListState, listOfAllTypes: SnapshotStateList<String>) {

    delay(200)
    // For example, 10 types give 9, and with item 3 first visible the scroll covers 6 items.
    val reqIndex = listOfAllTypes.size - 1
    // scrolls by the distance from the first visible item to the last item
    TrimHelper.scrollByItems(lazyListState, reqIndex - lazyListState.firstVisibleItemIndex)
}
