package paging

/** Compose foundation's LazyListState (the list a trim effect scrolls) under the name the effect imports. */
typealias PageList = androidx.compose.foundation.lazy.LazyListState
