/*
 * Builds one-colour brushes from packed Color values for Java code, and holds black as the base
 * icon fill.
 */
package app.graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Compose's SolidColor brush built from a packed Color value, for Java callers. */
object SolidBrushes {
    /**
     * The bits go through unchanged, so solid(AppPalette.defaultColor) paints plain black.
     */
    @JvmStatic
    fun solid(color: Long): Brush = SolidColor(Color(color.toULong()))
}

/** Colours the vector icons are filled with before they are tinted. */
object AppPalette {
    /** Black, the fill of material icon paths (the icon's tint colours it). */
    @JvmField
    val defaultColor: Long = Color.Black.value.toLong()
}
