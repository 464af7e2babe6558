/*
 * Computes SpanStyle's default values once, when y_2 initializes, as packed Longs plus one untyped
 * foreground style.
 */
package S0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import material.Lowered

/**
 * Compose's SpanStyle defaults: a_3 = DefaultFontSize (14.sp, packed), b = DefaultLetterSpacing (0.sp,
 * packed), c = DefaultBackgroundColor (Color.Transparent, packed), d = the default text foreground style
 * (Color.Black; the library-internal TextForegroundStyle, hence untyped).
 */
object y_2 {
    @JvmField val a_3: Long = Lowered.unbox(14.sp) as Long
    @JvmField val b: Long = Lowered.unbox(0.sp) as Long
    @JvmField val c: Long = Color.Transparent.value.toLong()
    /**
     * The !! makes a null result throw while y_2 initializes, rather than leaving d null.
     */
    @JvmField val d: Any = Lowered("androidx.compose.ui.text.SpanStyleKt", "access\$getDefaultColorForegroundStyle\$p").call()!!
}
