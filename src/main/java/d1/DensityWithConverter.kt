/*
 * Implements Density with a fixed density and fontScale but routes dp and sp conversion through a
 * FontScaleConverter instead of linear scaling. Two instances are equal only when all three values
 * match.
 */
package d1

import e1.FontScaleConverter

class DensityWithConverter(
    density: Float,
    fontScale: Float,
    val converter: FontScaleConverter
) : Density {
    override val density: Float = density
    override val fontScale: Float = fontScale
    override fun Dp.toSp(): TextUnit = TextUnit(converter.convertDpToSp(value), TextUnitType.Sp)
    /**
     * Any unit other than Sp makes error throw an IllegalStateException.
     */
    override fun TextUnit.toDp(): Dp =
        if (type != TextUnitType.Sp) {
            error("Only Sp can convert to Px")
        } else {
            Dp(converter.convertSpToDp(value))
        }

    @Suppress("ConvertTwoComparisonsToRangeCheck")
    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else if (other !is DensityWithConverter) {
            false
        } else if (density.compareTo(other.density) != 0) {
            false
        } else if (fontScale.compareTo(other.fontScale) != 0) {
            false
        } else converter == other.converter

    /**
     * Combines the same three fields that equals checks, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    override fun toString(): String =
        "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
}
