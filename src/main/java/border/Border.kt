package border

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

/** Compose foundation's BorderStroke(width.dp, brush). */
fun Border(width: Int, brush: Brush): BorderStroke = BorderStroke(width.dp, brush)
