package app.list

import androidx.compose.foundation.lazy.LazyListState

/** Compose foundation's LazyListState (the list scrolled to its last item). */
typealias PageList = LazyListState

/** LazyListState.firstVisibleItemIndex. */
val LazyListState.firstVisibleIndex: Int get() = firstVisibleItemIndex
