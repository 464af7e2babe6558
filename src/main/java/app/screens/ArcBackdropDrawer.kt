/*
 * Paints a ring backdrop centred on the canvas. It first strokes a full circle in sweepColor with
 * strokeWidth, then strokes a second arc with innerStrokeWidth, filled by a startColor-to-endColor
 * linear gradient at the given alpha. Both shapes use the size that p0.e_2.a derives from the
 * canvas size, so they share the same bounds. Kind 1 draws nothing itself: it builds a kind-2 copy
 * with the same values and passes it to the cache scope, which then runs the drawing code below.
 */
package app.screens

import s0.c
import s0.t
import s0.w
import n0.b

/**
 * Draws a full-circle track and a gradient arc, both centred in the draw area.
 * [kind] 0 draws on a draw scope directly, 1 registers the drawing on a cache draw scope,
 * and any other value is the block that registration draws behind the content.
 */
class ArcBackdropDrawer(
    val strokeWidth: Float,
    val sweepColor: Long,
    val startColor: Long,
    val endColor: Long,
    val innerStrokeWidth: Float,
    val alpha: Float,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Returns Unit after drawing, or, for kind 1, whatever cacheScope.b returns.
     */
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> {
                val drawScope = scope as s0.d_2
                val arcSize = p0.e_2.a(drawScope.c())
                val trackStroke = s0.g_2(strokeWidth, 1, 0.0f, 0, 26)
                // drawScope.c() is a packed size: the width's float bits are in the high 32 bits
                // and the height's float bits are in the low 32 bits.
                val canvasWidth = Float.fromBits((drawScope.c() shr 32).toInt())
                val arcWidthBits = (arcSize shr 32).toInt()
                // Centring halves the spare space. For example, a canvas width of 300 and an arc
                // width of 200 give left = (300 - 200) / 2 = 50.
                val left = (canvasWidth - Float.fromBits(arcWidthBits)) / 2.0f
                val canvasHeight = Float.fromBits((drawScope.c() and 0xffffffffL).toInt())
                val arcHeightBits = (arcSize and 0xffffffffL).toInt()
                val top = (canvasHeight - Float.fromBits(arcHeightBits)) / 2.0f
                val leftBits = left.toRawBits().toLong()
                // Packs the offset in the same layout as the size, with left high and top low.
                // Masking top matters because a negative top sign-extends and would otherwise
                // overwrite the left bits.
                val trackTopLeft = (top.toRawBits().toLong() and 0xffffffffL) or (leftBits shl 32)
                // A start angle of 0 and a sweep of 360 make the track a complete circle behind
                // the gradient arc.
                drawScope.w(sweepColor, 0.0f, 360.0f, trackTopLeft, arcSize, trackStroke)
                val colors = i4.m_2.p0(arrayOf(q0.p_2(startColor), q0.p_2(endColor)))
                // Linear gradient from the origin to an infinite end offset
                val brush = q0.y_2(colors, 0L, 9187343241974906880L)
                val arcStroke = s0.g_2(innerStrokeWidth, 1, 0.0f, 0, 26)
                // These values recompute the same centring as left and top, so arcTopLeft equals
                // trackTopLeft and the gradient arc lies exactly on the track.
                val arcLeft = (Float.fromBits((drawScope.c() shr 32).toInt()) - Float.fromBits(arcWidthBits)) / 2.0f
                val arcTop = (Float.fromBits((drawScope.c() and 0xffffffffL).toInt()) - Float.fromBits(arcHeightBits)) / 2.0f
                val arcTopLeft = (arcLeft.toRawBits().toLong() shl 32) or (arcTop.toRawBits().toLong() and 0xffffffffL)
                drawScope.t(brush, alpha, arcTopLeft, arcSize, arcStroke)
                return Unit
            }

            1 -> {
                val cacheScope = scope as n0.d_2
                // Kind 2 falls through to the else branch, which repeats the kind 0 drawing.
                val behindDrawer = ArcBackdropDrawer(strokeWidth, sweepColor, startColor, endColor, innerStrokeWidth, alpha, 2)
                return cacheScope.b(W.C0_2(behindDrawer, 7))
            }

            else -> {
                // This branch is identical to kind 0, so any change to the drawing must be made in
                // both places.
                val drawScope = scope as s0.d_2
                val arcSize = p0.e_2.a(drawScope.c())
                val trackStroke = s0.g_2(strokeWidth, 1, 0.0f, 0, 26)
                val canvasWidth = Float.fromBits((drawScope.c() shr 32).toInt())
                val arcWidthBits = (arcSize shr 32).toInt()
                val left = (canvasWidth - Float.fromBits(arcWidthBits)) / 2.0f
                val canvasHeight = Float.fromBits((drawScope.c() and 0xffffffffL).toInt())
                val arcHeightBits = (arcSize and 0xffffffffL).toInt()
                val top = (canvasHeight - Float.fromBits(arcHeightBits)) / 2.0f
                val leftBits = left.toRawBits().toLong()
                val trackTopLeft = (top.toRawBits().toLong() and 0xffffffffL) or (leftBits shl 32)
                drawScope.w(sweepColor, 0.0f, 360.0f, trackTopLeft, arcSize, trackStroke)
                val colors = i4.m_2.p0(arrayOf(q0.p_2(startColor), q0.p_2(endColor)))
                // Linear gradient from the origin to an infinite end offset
                val brush = q0.y_2(colors, 0L, 9187343241974906880L)
                val arcStroke = s0.g_2(innerStrokeWidth, 1, 0.0f, 0, 26)
                val arcLeft = (Float.fromBits((drawScope.c() shr 32).toInt()) - Float.fromBits(arcWidthBits)) / 2.0f
                val arcTop = (Float.fromBits((drawScope.c() and 0xffffffffL).toInt()) - Float.fromBits(arcHeightBits)) / 2.0f
                val arcTopLeft = (arcLeft.toRawBits().toLong() shl 32) or (arcTop.toRawBits().toLong() and 0xffffffffL)
                drawScope.t(brush, alpha, arcTopLeft, arcSize, arcStroke)
                return Unit
            }
        }
    }
}
