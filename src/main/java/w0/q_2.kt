package w0

import androidx.compose.ui.graphics.vector.PathNode

/** Compose's PathNode.ReflectiveCurveTo (absolute smooth cubic Bézier). */
fun q_2(x1: Float, y1: Float, x2: Float, y2: Float): PathNode.ReflectiveCurveTo = PathNode.ReflectiveCurveTo(x1, y1, x2, y2)
