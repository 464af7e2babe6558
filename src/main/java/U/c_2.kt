package U

import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color

/**
 * material3's ColorDarkTokens (the dark baseline color roles), packed; each value is the role
 * darkColorScheme() takes by default.
 */
object c_2 {
    /**
     * Must stay above the fields: object properties initialize in declaration order, so a field
     * placed above it would read dark before it is set.
     */
    private val dark = darkColorScheme()

    @JvmField val a: Long = packed(dark.background)
    @JvmField val b: Long = packed(dark.error)
    @JvmField val c: Long = packed(dark.errorContainer)
    @JvmField val d: Long = packed(dark.inverseOnSurface)
    @JvmField val e: Long = packed(dark.inversePrimary)
    @JvmField val f: Long = packed(dark.inverseSurface)
    @JvmField val g: Long = packed(dark.onBackground)
    @JvmField val h: Long = packed(dark.onError)
    @JvmField val i: Long = packed(dark.onErrorContainer)
    @JvmField val j: Long = packed(dark.onPrimary)
    @JvmField val k: Long = packed(dark.onPrimaryContainer)
    @JvmField val l: Long = packed(dark.onSecondary)
    @JvmField val m: Long = packed(dark.onSecondaryContainer)
    @JvmField val n: Long = packed(dark.onSurface)
    @JvmField val o: Long = packed(dark.onSurfaceVariant)
    @JvmField val p: Long = packed(dark.onTertiary)
    @JvmField val q: Long = packed(dark.onTertiaryContainer)
    @JvmField val r: Long = packed(dark.outline)
    @JvmField val s: Long = packed(dark.outlineVariant)
    @JvmField val t: Long = packed(dark.primary)
    @JvmField val u: Long = packed(dark.primaryContainer)
    @JvmField val v: Long = packed(dark.scrim)
    @JvmField val w: Long = packed(dark.secondary)
    @JvmField val x: Long = packed(dark.secondaryContainer)
    @JvmField val y: Long = packed(dark.surface)
    @JvmField val z: Long = packed(dark.surfaceBright)
    @JvmField val A: Long = packed(dark.surfaceContainer)
    @JvmField val B: Long = packed(dark.surfaceContainerHigh)
    @JvmField val C: Long = packed(dark.surfaceContainerHighest)
    @JvmField val D: Long = packed(dark.surfaceContainerLow)
    @JvmField val E: Long = packed(dark.surfaceContainerLowest)
    @JvmField val F: Long = packed(dark.surfaceDim)
    @JvmField val G: Long = packed(dark.surfaceVariant)
    @JvmField val H: Long = packed(dark.tertiary)
    @JvmField val I: Long = packed(dark.tertiaryContainer)
}

/**
 * Color.value is a ULong holding all of the color's bits; toLong reinterprets them unchanged, so
 * Color(x.toULong()) gives back the same color.
 */
private fun packed(color: Color): Long = color.value.toLong()
