package lazylayout

/** Compose foundation's LazyItemScope. */
typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope

/** Compose foundation's GridCells.Fixed (`FixedCells(count)`). */
typealias FixedCells = androidx.compose.foundation.lazy.grid.GridCells.Fixed
