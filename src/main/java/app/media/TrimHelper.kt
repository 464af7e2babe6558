package app.media

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

/** Compose foundation's scroll calls used by the scroll-to-end effects. */
object TrimHelper {
    /** LazyListState.scrollToItem(index). */
    suspend fun scrollByItems(state: LazyListState, index: Int) = state.scrollToItem(index)

    /** LazyListState.scrollToItem(page). */
    suspend fun scrollToPage(pages: LazyListState, page: Int) = pages.scrollToItem(page)

    /** ScrollableState.scrollBy(delta) in pixels. */
    suspend fun moveBy(store: ScrollableState, delta: Int) = store.scrollBy(delta.toFloat())
}
