package filter

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The filter sheet's effect, restarted when the number of [items] changes: scrolls the sheet to its
 * end so the newest entry is in view (nothing while the list is empty). [completion] is the
 * compiled frame's parent continuation; LaunchedEffect passes none.
 */
class ScrollEffect(
    private val scrollState: ScrollState,
    private val items: SnapshotStateList<Any?>,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (items.isNotEmpty()) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
}
