package J

import androidx.compose.foundation.pager.PagerState

// Compose foundation's PagerState and its members under the names R8 gave them.

/** PagerState under R8's name. */
typealias I_2 = PagerState

/** The page size plus the spacing between pages (PagerState's internal pageSizeWithSpacing), from its layout info. */
fun PagerState.n(): Int = layoutInfo.pageSize + layoutInfo.pageSpacing

/**
 * PagerState's scroll position (internal to foundation) under R8's name; its offset fraction
 * ([a]) is the state's own currentPageOffsetFraction, so the state stands for it.
 */
val PagerState.d: PagerState get() = this

/** The scroll position's currentPageOffsetFraction under R8's name. */
fun PagerState.a(): Float = currentPageOffsetFraction
