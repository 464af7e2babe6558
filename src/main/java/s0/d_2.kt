/*
 * Bridges DrawScope calls that carry sizes and offsets as single longs, with the first float's raw
 * bits in the high 32 bits and the second's in the low 32. c packs the current draw size. w and t
 * unpack their arguments and draw an arc without the centre: w with a colour built from its packed
 * long, t with a brush starting at -90 degrees.
 */
package s0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

/** Compose's DrawScope under the name the code casts to. */
typealias d_2 = DrawScope

/** DrawScope.size, packed (width bits high, height bits low). */
fun DrawScope.c(): Long = packSize(size)

/** DrawScope.drawArc(color, startAngle, sweepAngle, useCenter = false, topLeft, size, style) with packed color, offset and size. */
fun DrawScope.w(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: DrawStyle) =
    drawArc(Color(color.toULong()), startAngle, sweepAngle, false, unpackOffset(topLeft), unpackSize(size), style = style)

/**
 * DrawScope.drawArc(brush, startAngle = -90, sweepAngle, useCenter = false, topLeft, size, style): a brush arc
 * of the given sweep from the top of the circle, with packed offset and size.
 */
fun DrawScope.t(brush: Brush, sweepAngle: Float, topLeft: Long, size: Long, style: DrawStyle) =
    drawArc(brush, -90f, sweepAngle, false, unpackOffset(topLeft), unpackSize(size), style = style)

/**
 * Example: Size(2f, 3f) packs to 0x4000000040400000. The mask keeps the sign extension of a
 * negative height from overwriting the width bits.
 */
private fun packSize(size: Size): Long =
    (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

/**
 * ushr takes the high word without sign fill, and toInt keeps only the low word.
 */
private fun unpackSize(packed: Long): Size =
    Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

/**
 * Same layout as a size: x in the high word, y in the low word.
 */
private fun unpackOffset(packed: Long): Offset =
    Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
