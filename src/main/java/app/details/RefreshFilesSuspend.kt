package app.details

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class RefreshFilesSuspend (
    private val listState: LazyListState,
): suspend (CoroutineScope) -> Unit {

    /**
     * Jumps straight to the first item with no scroll animation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(0)
    }
}
