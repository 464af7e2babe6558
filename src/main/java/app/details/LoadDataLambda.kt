package app.details

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * The scope argument is not used; scrolling is tied to the caller's coroutine.
 */
internal class LoadDataLambda(val listState: LazyListState) : suspend (CoroutineScope) -> Unit {
    // Scrolls the list back to its first item
    /** The form a compiled launch builds it by: [completion] is the coroutine frame's continuation slot, unused. */
    constructor(listState: LazyListState, completion: Any?) : this(listState)

    override suspend fun invoke(scope: CoroutineScope) {
        // Jumps without animation.
        listState.scrollToItem(0)
    }
}
