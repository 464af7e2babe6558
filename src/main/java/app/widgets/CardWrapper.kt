/*
 * Adapts two composables to a flat call shape that takes the active Composer and the changed and
 * default flags as plain arguments. lazyGrid builds a LazyColumn from nullable layout options, and
 * hintButton shows the selection summary button from sizes packed into Longs. Both hand the
 * caller's composer and changed flags to composeWith and do their work in its body. A null
 * argument stands for a default, and the body fills that default in itself rather than relying on
 * Kotlin default parameters.
 */
package app.widgets

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.details.SelectionSummaryButton
import app.details.unpackTextUnit
import runtime.composeWith
import runtime.uncheckedCast

/**
 * R8-merged static helpers under the name the folder picker uses: its scrolling folder list and
 * its bottom action button.
 */
object CardWrapper {
    /**
     * LazyColumn as the folder picker calls it (an R8 outline with its own argument order):
     * [state] scrolls [content] (a LazyListScope content); a null padding, arrangement,
     * alignment or fling takes LazyColumn's default. [changed] and [default] are the caller's
     * flags; every argument they mark as default arrives here as null.
     */
    @JvmStatic
    fun lazyGrid(
        changed: Int,
        default: Int,
        contentPadding: PaddingValues?,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        state: LazyListState,
        composer: Composer,
        flingBehavior: FlingBehavior?,
        modifier: Modifier,
        content: Any,
        overscrollEffect: Any?,
        reverseLayout: Boolean,
    ) = composeWith(composer, changed) {
        // content is untyped in the signature and is treated here as the column's LazyListScope
        // body. It runs with the column's scope each time LazyColumn builds its items.
        val body = uncheckedCast<(LazyListScope) -> Unit>(content)
        // Branching, instead of passing a possibly null value, lets LazyColumn keep its own
        // default fling when none is given.
        if (flingBehavior != null) {
            // The fallbacks match LazyColumn's defaults: zero padding and Start alignment. The
            // arrangement is Top, or Bottom when reverseLayout is true, so a short reversed list
            // stays packed at the bottom.
            LazyColumn(
                modifier = modifier,
                state = state,
                contentPadding = contentPadding ?: PaddingValues(0.dp),
                reverseLayout = reverseLayout,
                verticalArrangement = verticalArrangement ?: if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
                horizontalAlignment = horizontalAlignment ?: Alignment.Start,
                flingBehavior = flingBehavior,
            ) { body(this) }
        } else {
            // This call matches the one above except for flingBehavior, which is left to
            // LazyColumn. When you change any other argument, change it in both branches.
            LazyColumn(
                modifier = modifier,
                state = state,
                contentPadding = contentPadding ?: PaddingValues(0.dp),
                reverseLayout = reverseLayout,
                verticalArrangement = verticalArrangement ?: if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
                horizontalAlignment = horizontalAlignment ?: Alignment.Start,
            ) { body(this) }
        }
    }

    /**
     * The bottom action button ([SelectionSummaryButton]): [titleSize] and [subtitleSize] are
     * packed TextUnits. [default] bit 1 leaves the title empty.
     */
    @JvmStatic
    fun hintButton(
        modifier: Modifier,
        title: String?,
        subtitle: String,
        titleSize: Long,
        subtitleSize: Long,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composeWith(composer, changed) {
        // Bit 0x2 of default forces an empty title even when a string was passed; a null title
        // without that bit is also shown as empty. For example, default = 2 with title "Done"
        // shows "", and default = 0 with title "Done" shows "Done". The packed sizes are turned
        // back into TextUnits before the button gets them.
        SelectionSummaryButton(
            modifier,
            if (default and 0x2 != 0) "" else title ?: "",
            subtitle,
            unpackTextUnit(titleSize),
            unpackTextUnit(subtitleSize),
            onClick,
        )
    }
}
