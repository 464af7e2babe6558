package z

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

/** Compose foundation's MutatePriority. */
typealias U_2 = androidx.compose.foundation.MutatePriority

/** Compose foundation's BorderStroke(width.dp, brush). */
fun u_2(width: Float, brush: Brush): BorderStroke = BorderStroke(width.dp, brush)

/** Compose foundation's ScrollState. */
typealias f0 = androidx.compose.foundation.ScrollState
