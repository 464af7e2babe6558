/*
 * Shared pieces the result bodies compose: a lazy list driven by the caller's list state, and a
 * bottom summary action.
 */
package app.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import app.details.SelectionSummaryButton

/** Composables shared by the result bodies. */
object CommonComposables {
    /** The scrolling list of a result body: a LazyColumn on [state] filled by [content]. */
    @Composable
    fun ScrollableContent(state: LazyListState, modifier: Modifier, content: (LazyListScope) -> Unit) {
        // content is a plain function given the LazyListScope. The caller owns state, so the
        // scroll position lasts as long as the caller keeps that state object.
        LazyColumn(modifier = modifier, state = state) { content(this) }
    }

    /** The bottom action of a result body: a title over the selection summary ([SelectionSummaryButton]). */
    @Composable
    fun InfoBanner(
        modifier: Modifier,
        title: String,
        subtitle: String,
        titleSize: TextUnit,
        subtitleSize: TextUnit,
        onClick: () -> Unit,
    ) = SelectionSummaryButton(modifier, title, subtitle, titleSize, subtitleSize, onClick)
}
