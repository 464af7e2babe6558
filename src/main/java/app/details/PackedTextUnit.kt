/*
 * Turns the Long packing of a text size back into a Compose TextUnit by reading the unit tag and
 * the float bits separately.
 */
package app.details

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * A TextUnit from its packed form (the long compiled-shape code passes around): the unit type in
 * bits 32-39 (1 = sp, 2 = em) and the float value's bits in the low word.
 */
fun unpackTextUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    // For example, 0x1_41600000 masks to 0x100000000 and its low word is 14f, so the result is
    // 14.sp.
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}
