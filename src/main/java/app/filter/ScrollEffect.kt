/*
 * Scrolls a sheet's content to its end once it has pages to show, as a coroutine block run by an
 * effect.
 */
package app.filter

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

/**
 * Effect of UiHelpers.ShowMainOptionsMenu, keyed by the number of [pages]: once pages are shown, the
 * sheet's content scrolls to its end so the newest one is in view.
 */
class ScrollEffect(
    private val scrollState: ScrollState,
    private val pages: List<*>,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no pages nothing moves. maxValue is read when the block runs, so the target is the
        // scroll range known at that moment.
        if (pages.isNotEmpty()) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
}
