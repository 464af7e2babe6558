/*
 * Supplies rounded shapes sized in dp, with the circle shape ready as a field.
 */
package M

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Compose foundation's RoundedCornerShape. */
typealias e_2 = RoundedCornerShape

/** Compose foundation's RoundedCornerShapeKt: CircleShape as field `a`, RoundedCornerShape(size.dp) as `a(size)`. */
object f_2 {
    /**
     * CircleShape is itself a RoundedCornerShape with fully rounded corners, so it fits this
     * field's type.
     */
    @JvmField val a: RoundedCornerShape = CircleShape

    /**
     * The Float and Int overloads both read the number as dp, so a(8) and a(8f) give the same 8.dp
     * corners.
     */
    @JvmStatic fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    @JvmStatic fun a(size: Int): RoundedCornerShape = RoundedCornerShape(size.dp)
}
