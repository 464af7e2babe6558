package grid

/** Compose foundation's LazyGridItemScope. */
typealias GridItemScope = androidx.compose.foundation.lazy.grid.LazyGridItemScope

/** Compose foundation's LazyGridScope. */
typealias GridScope = androidx.compose.foundation.lazy.grid.LazyGridScope

/** Compose foundation's LazyGridScope. */
typealias LazyGridScope = androidx.compose.foundation.lazy.grid.LazyGridScope
