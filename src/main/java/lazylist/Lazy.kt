/*
 * Bridges untyped four-argument composable lambdas into LazyListScope. Each lambda is cast to an
 * item-scope lambda that takes an index, and is then invoked for its item; a lambda of any other
 * shape fails only when it is invoked.
 */
package lazylist

/** Compose foundation's LazyItemScope. */
typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope

/** Compose foundation's LazyListScope. */
typealias LazyListScope = androidx.compose.foundation.lazy.LazyListScope

/** Compose foundation's LazyListScope.item(content) for compiled-shape item contents. */
object LazyListItems {
    /**
     * A single item has no index of its own, so content always receives 0 as its int argument.
     */
    @JvmStatic fun item(scope: androidx.compose.foundation.lazy.LazyListScope, content: Function4<*, *, *, *, *>) =
        scope.item { runtime.uncheckedCast<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>(content)(this, 0) }
}

/** LazyListScope.items(count, key, contentType, itemContent) with a compiled-shape item content (a composable lambda). */
fun androidx.compose.foundation.lazy.LazyListScope.items(
    count: Int,
    key: Function1<*, *>?,
    contentType: (Int) -> Any?,
    itemContent: Function4<*, *, *, *, *>,
) = items(
    count, key?.let { runtime.uncheckedCast<(Int) -> Any>(it) }, contentType,
    runtime.uncheckedCast<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>(itemContent),
)
