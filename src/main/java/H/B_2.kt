/*
 * A scroll block that asks the grid state to go to index, clamped to at least 0, so an index of -1
 * requests item 0.
 */
package H

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlin.coroutines.Continuation

/**
 * The scroll block of LazyGridState.scrollToItem(index) under R8's name, run inside the grid's
 * scroll(): the grid jumps to item [index] (the first item when the index is negative, as for a
 * language missing from the list). The continuation argument of its compiled constructor is unused.
 */
class B_2(
    private val state: LazyGridState,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) {
        // requestScrollToItem records the target for the grid's next layout pass instead of
        // scrolling within this block, and the scroll scope is not used.
        state.requestScrollToItem(index.coerceAtLeast(0))
    }
}
