package w0

import androidx.compose.ui.graphics.vector.PathNode

/** Compose's PathNode.CurveTo (absolute cubic Bézier). */
fun l(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): PathNode.CurveTo = PathNode.CurveTo(x1, y1, x2, y2, x3, y3)
