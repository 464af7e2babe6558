package J

import androidx.compose.foundation.pager.PagerState

/** Compose foundation's PagerState under R8's name. */
typealias d_2 = PagerState

/** PagerState.currentPage under R8's name: the page shown. */
fun PagerState.j(): Int = currentPage
