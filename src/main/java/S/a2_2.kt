package S

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** material3 Typography under the name the code imports. */
typealias a2_2 = Typography

/**
 * Typography(bodyLarge = bodyLarge) in the compiled form R8 left (only bodyLarge kept): bit 9 of [defaults]
 * (bodyLarge in Typography's parameter numbering) takes the default bodyLarge; the other styles are defaults.
 */
fun a2_2(bodyLarge: TextStyle, defaults: Int): Typography =
    if (defaults and (1 shl 9) != 0) Typography() else Typography(bodyLarge = bodyLarge)
