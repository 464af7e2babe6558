package app.details

import androidx.compose.foundation.lazy.LazyListState

/** The result lists' scroll state (Compose foundation's LazyListState) under the name the code uses. */
typealias FileDetailsViewModel = LazyListState

/** Brings the list back to its first item, without animation (after a sort or a reload). */
suspend fun LazyListState.load() = scrollToItem(0)
