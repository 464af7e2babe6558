@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.viewport

import androidx.compose.ui.geometry.Rect

/** Compose foundation's ContentInViewNode.Request (currentBounds, continuation); internal, public in the bytecode. */
typealias BringIntoViewRequest = androidx.compose.foundation.gestures.ContentInViewNode.Request

/** The bringIntoView action: a function giving the Rect to bring into view, or null. */
typealias LayoutAction = () -> Rect?
