package transition

/** Compose's ContentTransform (`ItemState(enter, exit, targetContentZIndex, sizeTransform)`). */
typealias ItemState = androidx.compose.animation.ContentTransform
