package G

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import runtime.uncheckedCast

/** Compose foundation's LazyListState. */
typealias C_2 = LazyListState

/** Compose foundation's LazyItemScope (receiver of a lazy list item's content). */
typealias c_2 = LazyItemScope

/** Compose foundation's LazyListLayoutInfo. */
typealias s_2 = androidx.compose.foundation.lazy.LazyListLayoutInfo

/** Compose foundation's LazyListItemInfo. */
typealias t_2 = androidx.compose.foundation.lazy.LazyListItemInfo

/** LazyListLayoutInfo.visibleItemsInfo. */
val androidx.compose.foundation.lazy.LazyListLayoutInfo.k: List<androidx.compose.foundation.lazy.LazyListItemInfo>
    get() = visibleItemsInfo

/** LazyListLayoutInfo.mainAxisItemSpacing. */
val androidx.compose.foundation.lazy.LazyListLayoutInfo.q: Int get() = mainAxisItemSpacing

/** LazyListItemInfo.size. */
val androidx.compose.foundation.lazy.LazyListItemInfo.k: Int get() = size

/** LazyListState.scrollToItem(0): jumps to the first item. */
suspend fun LazyListState.f() = scrollToItem(0)

/** LazyListScope.items(count, key, contentType, itemContent) with a compiled-shape item content. */
fun LazyListScope.f(
    count: Int,
    key: Function1<*, *>?,
    contentType: (Int) -> Any?,
    itemContent: Function4<*, *, *, *, *>,
) = items(count, key?.let { uncheckedCast<(Int) -> Any>(it) }, contentType, uncheckedCast<@androidx.compose.runtime.Composable LazyItemScope.(Int) -> Unit>(itemContent))

/** Compose foundation's LazyListScope item builders (stickyHeader, keyed item) for compiled-shape contents. */
object i_2 {
    /** stickyHeader(content), whose content also takes the header's index (0 here). */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic fun h(scope: LazyListScope, content: Function4<*, *, *, *, *>) =
        scope.stickyHeader { uncheckedCast<@androidx.compose.runtime.Composable LazyItemScope.(Int) -> Unit>(content)(this, 0) }

    /** A single keyed item: items(1, key, itemContent). */
    @JvmStatic fun g(scope: LazyListScope, key: Function1<*, *>, itemContent: Function4<*, *, *, *, *>) =
        scope.items(1, uncheckedCast<(Int) -> Any>(key), itemContent = uncheckedCast<@androidx.compose.runtime.Composable LazyItemScope.(Int) -> Unit>(itemContent))
}
