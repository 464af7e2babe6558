package q0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Compose's SolidColor brush of a packed color. */
fun J_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
