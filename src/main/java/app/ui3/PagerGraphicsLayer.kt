/*
 * Fades and shrinks each pager page according to its distance from the current scroll position,
 * for use as a graphicsLayer block.
 */
package app.ui3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.util.lerp
import kotlin.math.abs

class PagerGraphicsLayer(
    private val pagerState: PagerState,
    private val page: Int
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        val pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
        // At distance 0, alpha and scale are 1. At distance 1 or more they are 0.5 and 0.95. Half
        // a page away gives 0.75 and 0.975.
        val clamped = 1f - abs(pageOffset).coerceIn(0f, 1f)
        graphicsLayer.alpha = lerp(0.5f, 1f, clamped)
        graphicsLayer.scaleX = lerp(0.95f, 1f, clamped)
        graphicsLayer.scaleY = lerp(0.95f, 1f, clamped)
    }
}
