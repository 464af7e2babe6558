package app.geometry

/** Compose UI geometry's Rect. */
typealias BoundsRect = androidx.compose.ui.geometry.Rect
