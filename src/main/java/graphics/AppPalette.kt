package graphics

import androidx.compose.ui.graphics.Color

/** Compose's Color: `AppPalette(value)` boxes a packed color; defaultColor = Color.Transparent, packed. */
object AppPalette {
    @JvmField val defaultColor: Long = Color.Transparent.value.toLong()

    operator fun invoke(value: Long): Color = Color(value.toULong())
}
