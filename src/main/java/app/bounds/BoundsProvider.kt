package app.bounds

import androidx.compose.ui.geometry.Rect

/** The bounds provider handed to bringIntoView: a function giving the current Rect, or null. */
typealias BoundsProvider = () -> Rect?
