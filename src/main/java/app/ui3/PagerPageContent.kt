/*
 * Draws one square pager page: a Glide-loaded image of the page's file with rounded,
 * white-bordered corners, in a box that PagerGraphicsLayer fades and scales by scroll distance.
 * The image comes from items at the pager page, while the content description and click handler
 * come from the constructor's item and pageIndex.
 */
package app.ui3

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.item.AllFileDetailsData
import app.photo.ui.GlideImage

class PagerPageContent(
    private val pagerState: PagerState,
    private val items: List<AllFileDetailsData>?,
    private val item: AllFileDetailsData,
    private val padding: Float,
    private val pageIndex: Int
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        val modifier = Modifier
            .aspectRatio(1f, true)
            .graphicsLayer(
                remember(pagerState, page) { PagerGraphicsLayer(pagerState, page) }
            )
        Box(modifier = modifier) {
            Box(contentAlignment = Alignment.Center) {
                GlideImage(
                    path = items!![page].path,
                    contentDescription = item.title,
                    modifier = Modifier
                        .size(512.dp)
                        .align(Alignment.Center)
                        .clip(RoundedCornerShape(padding.dp))
                        .border(1.dp, Color.White, RoundedCornerShape(padding.dp))
                        .clip(RoundedCornerShape(padding.dp)),
                    onClick = remember(pageIndex) {
                        PagerItemClick(pageIndex, 4)
                    }
                )
            }
        }
    }
}
