package J

/** The preview pager's state (the page shown), under the name the preview's thumbnail list takes it by. */
typealias ListItemSelection = androidx.compose.foundation.pager.PagerState
