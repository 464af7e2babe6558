package app.compose.scroll

/** Compose foundation's LazyListState (the bottom sheet list's state). */
typealias ListState = androidx.compose.foundation.lazy.LazyListState
