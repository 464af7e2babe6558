/*
 * Scrolls the given list state back to item 0 when the launched block runs; scrollToItem jumps
 * there without animation and suspends until the jump is done.
 */
package app.documents

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Brings the duplicate documents list back to its first group after a finished scan has sorted and
 * reloaded it (launched by ScanCompletionHandler; [completion] is the compiled continuation slot).
 */
class LoadDocsCoroutine(
    private val listState: LazyListState,
    private val completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(0)
    }
}
