/*
 * Holds palette colours as packed Longs for Java readers and one Color for Kotlin draw code.
 */
package palette

import androidx.compose.ui.graphics.Color

/**
 * Compose Color constants of the app's palette, as compiled code reads them (Java: packed Longs):
 * the accent (the theme red #FF3D4A of a selected option's border), the base content color of bars
 * (white), and the fill of rounded card backgrounds (white).
 */
object AppPalette {
    /**
     * An sRGB colour keeps its ARGB in the high 32 bits, so this is 0xFFFF3D4A00000000.
     */
    @JvmField
    val accentColor: Long = Color(0xFFFF3D4A).value.toLong()

    @JvmField
    val baseColor: Long = Color.White.value.toLong()

    /** The fill of rounded card backgrounds, as a Color for Kotlin draw calls. */
    val fillColor: Color = Color.White
}
