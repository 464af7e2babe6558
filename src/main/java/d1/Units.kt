/*
 * Type aliases and helpers for Compose units, plus conversion of a TextUnit to and from one Long.
 * n_2 reads the unit from the high bits and the value from the low 32, and a_3 writes them the
 * same way. So n_2(t.a_3) gives back any sp or em value t.
 */
package d1

import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** Compose UI's Density (for the density mirror in this package). */
typealias Density = androidx.compose.ui.unit.Density

/** Compose UI's Dp. */
typealias Dp = androidx.compose.ui.unit.Dp

/** Compose UI's Dp under the name the code uses. */
typealias f_2 = androidx.compose.ui.unit.Dp

/** Dp.value. */
val androidx.compose.ui.unit.Dp.c: Float get() = value

/** Compose UI's LayoutDirection. */
typealias l = androidx.compose.ui.unit.LayoutDirection

/** Compose UI's TextUnit. */
typealias TextUnit = androidx.compose.ui.unit.TextUnit

/** Compose UI's TextUnitType. */
typealias TextUnitType = androidx.compose.ui.unit.TextUnitType

/** Compose UI's TextUnit under the name the code uses. */
typealias n_2 = androidx.compose.ui.unit.TextUnit

/**
 * Unit bits for sp and em, and the mask that separates them from the value bits.
 */
private const val UNIT_SP = 0x1_0000_0000L
private const val UNIT_EM = 0x2_0000_0000L
private const val UNIT_MASK = 0xFF_0000_0000L

/**
 * The TextUnit packed in [packed] (a Long) as the library packs it: unit type in the high 32 bits,
 * the float's bits in the low 32.
 */
fun n_2(packed: Number): androidx.compose.ui.unit.TextUnit {
    // Any Number goes through toLong, so a non-Long argument must already hold the packed bits.
    val bits = packed.toLong()
    // toInt keeps only the low 32 bits, which are the float's raw bits.
    val value = Float.fromBits(bits.toInt())
    // Unit bits other than sp or em, zero included, give Unspecified and drop the value.
    return when (bits and UNIT_MASK) {
        UNIT_SP -> value.sp
        UNIT_EM -> value.em
        else -> androidx.compose.ui.unit.TextUnit.Unspecified
    }
}

/** The TextUnit packed as the library packs it (see [n_2]). */
val androidx.compose.ui.unit.TextUnit.a_3: Long
    get() {
        // Units other than sp and em are packed with zero unit bits, which n_2 reads back as
        // Unspecified.
        val unit = when {
            isSp -> UNIT_SP
            isEm -> UNIT_EM
            else -> 0L
        }
        // The mask matters for negative values. The raw bits of -1f are 0xBF800000, which toLong
        // sign-extends to 0xFFFFFFFFBF800000, and that would overwrite the unit bits. Masked, they
        // stay 0xBF800000, so -1.sp packs to 0x1BF800000.
        return unit or (value.toRawBits().toLong() and 0xffffffffL)
    }

/** TextUnit.Unspecified (the companion's constant). */
val androidx.compose.ui.unit.TextUnit.Companion.b: androidx.compose.ui.unit.TextUnit get() = androidx.compose.ui.unit.TextUnit.Unspecified

/** Compose UI's TextUnit(value, type) factory. */
fun TextUnit(value: Float, type: androidx.compose.ui.unit.TextUnitType): androidx.compose.ui.unit.TextUnit =
    androidx.compose.ui.unit.TextUnit(value, type)
