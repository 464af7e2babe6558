/*
 * Builds rounded-corner shapes with every corner at the given radius in dp, from either a Float or
 * an Int size.
 */
package app.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Compose's RoundedCornerShape factory: rounded(size) = RoundedCornerShape(size.dp). */
object ShapeFactory {
    @JvmStatic fun rounded(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    @JvmStatic fun rounded(size: Int): RoundedCornerShape = RoundedCornerShape(size.dp)
}
