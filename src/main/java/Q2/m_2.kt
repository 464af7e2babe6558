package Q2

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * Compose's PathBuilder. The Int is the tag of the class R8 merged it into (5 = PathBuilder); the
 * members below are PathBuilder's commands under their compiled names.
 */
fun m_2(@Suppress("UNUSED_PARAMETER") kind: Int): PathBuilder = PathBuilder()

/** The builder's node list, appended to directly by the compiled code. */
val PathBuilder.a: MutableList<PathNode> get() = nodes as MutableList<PathNode>

/** close() */
fun PathBuilder.b(): PathBuilder = close()

/** curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) */
fun PathBuilder.c(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): PathBuilder =
    curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)

/** horizontalLineToRelative(dx) */
fun PathBuilder.f(dx: Float): PathBuilder = horizontalLineToRelative(dx)

/** lineTo(x, y) */
fun PathBuilder.g(x: Float, y: Float): PathBuilder = lineTo(x, y)

/** lineToRelative(dx, dy) */
fun PathBuilder.h(dx: Float, dy: Float): PathBuilder = lineToRelative(dx, dy)

/** moveTo(x, y) */
fun PathBuilder.i(x: Float, y: Float): PathBuilder = moveTo(x, y)

/** reflectiveCurveToRelative(dx1, dy1, dx2, dy2) */
fun PathBuilder.j(dx1: Float, dy1: Float, dx2: Float, dy2: Float): PathBuilder = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)

/** verticalLineToRelative(dy) */
fun PathBuilder.l(dy: Float): PathBuilder = verticalLineToRelative(dy)
