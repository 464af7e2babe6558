package app.filter

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import runtime.uncheckedCast

/**
 * LazyGridScope.items(count, key, contentType, itemContent) with a compiled-shape item content (a
 * composable lambda of the item scope and the index), without a span.
 */
fun LazyGridScope.items(count: Int, key: Function1<*, *>?, contentType: (Int) -> Any?, itemContent: Function4<*, *, *, *, *>) =
    items(
        count,
        key?.let { uncheckedCast<(Int) -> Any>(it) },
        null,
        contentType,
        uncheckedCast<@Composable LazyGridItemScope.(Int) -> Unit>(itemContent),
    )
