/*
 * Builds Compose shapes for Java callers: a circle, and rounded rectangles from a dp radius or a
 * corner percentage.
 */
package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Compose's shape factories: rounded(size) = RoundedCornerShape(size.dp), roundedPercent(percent) =
 * RoundedCornerShape(percent), defaultColors = CircleShape.
 */
object CardColorsFactory {
    @JvmField val defaultColors: Shape = CircleShape

    /**
     * The float is read as dp, so rounded(8f) gives 8.dp corners.
     */
    @JvmStatic fun rounded(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    /**
     * The percent is of the shorter side, so 50 on a square gives a circle.
     */
    @JvmStatic fun roundedPercent(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
