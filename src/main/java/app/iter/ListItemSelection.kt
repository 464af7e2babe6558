package app.iter

import androidx.compose.foundation.pager.PagerState

/** The preview pager's state, as the "open with" action reads which file is shown. */
typealias ListItemSelection = PagerState

/** The index of the page (the file) the preview pager shows. */
fun PagerState.currentIndex(): Int = currentPage
