package H

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo

/** Compose foundation's LazyGridState. */
typealias E_2 = androidx.compose.foundation.lazy.grid.LazyGridState

/** Compose foundation's GridCells.Fixed (`H.b_2(count)`). */
typealias b_2 = androidx.compose.foundation.lazy.grid.GridCells.Fixed

/** Compose foundation's LazyGridItemScope (receiver of a lazy grid item's content). */
typealias n_2 = androidx.compose.foundation.lazy.grid.LazyGridItemScope

/** A measured lazy grid item, seen through its LazyGridItemInfo. */
typealias u_2 = LazyGridItemInfo

/** The item's IntSize packed as the library packs it: width in the high 32 bits, height in the low 32 bits. */
val LazyGridItemInfo.p: Long get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)

/** ScrollableState.scroll(priority, block). */
suspend fun ScrollableState.d(priority: MutatePriority, block: suspend ScrollScope.() -> Unit) = scroll(priority, block)
