/*
 * Builds a linear gradient brush between two offsets given as packed Longs.
 */
package q0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Compose's LinearGradient from colors and two packed offsets (Brush.linearGradient(colors, start, end)). */
fun y_2(colors: List<Color>, start: Long, end: Long): Brush =
    Brush.linearGradient(colors, offset(start), offset(end))

/**
 * The high 32 bits hold x and the low 32 bits hold y, as float bits: 0x3F80000040000000 gives
 * (1.0, 2.0).
 */
private fun offset(packed: Long): Offset =
    Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
