package lazygrid

/** Compose foundation's LazyGridItemScope. */
typealias ItemScope = androidx.compose.foundation.lazy.grid.LazyGridItemScope
