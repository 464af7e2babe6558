package app.filter

import androidx.compose.foundation.lazy.LazyListState

/** The index of the list's first visible item (how many items it is scrolled past). */
internal val LazyListState.pages: Int get() = firstVisibleItemIndex
