package app.details

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class RefreshFilesSuspend (
    private val listState: LazyListState,
): suspend (CoroutineScope) -> Unit {

    /**
     * Jumps straight to the first item with no scroll animation.
     */
    /** The form a compiled launch builds it by: [completion] is the coroutine frame's continuation slot, unused. */
    constructor(listState: LazyListState, completion: Any?) : this(listState)

    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(0)
    }
}
