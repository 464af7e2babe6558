package graphics

import androidx.compose.ui.graphics.Color

/** Compose's Color under the name the code casts to. */
typealias ColorValue = Color

/** The color's packed value. */
val Color.packedValue: Long get() = value.toLong()
