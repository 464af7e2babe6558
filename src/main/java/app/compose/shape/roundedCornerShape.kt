package app.compose.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Compose's RoundedCornerShape(size) with the corner size in dp. */
fun roundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

/** Compose's RoundedCornerShape(size) with the corner size in dp. */
fun roundedCornerShape(size: Int): RoundedCornerShape = RoundedCornerShape(size.dp)
