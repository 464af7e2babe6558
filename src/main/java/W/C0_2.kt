/*
 * Adapts a one-argument untyped block into a DrawScope callback; kind is accepted but never read.
 */
package W

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A lambda class R8 merged from several (the int picks which); the code builds it only as kind 7,
 * the DrawScope block given to CacheDrawScope.onDrawBehind: it runs [block] on the draw scope.
 */
class C0_2(private val block: (Any?) -> Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : (DrawScope) -> kotlin.Unit {
    override fun invoke(scope: DrawScope) {
        // The block's return value is dropped, so invoke returns Unit.
        block(scope)
    }
}
