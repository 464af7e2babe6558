/*
 * Builds a SpanStyle by calling one of its constructors reflectively, because the first
 * parameter's type, TextForegroundStyle, is internal to the library and cannot be named in Kotlin
 * here. The constructor is looked up once and reused by every x_2 call. Callers supply font size,
 * letter spacing and background as packed Longs. The platform span style and the trailing marker
 * are always passed as null.
 */
package S0

import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.PlatformSpanStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform

/**
 * Lazy, so Class.forName and the lookup run on the first x_2 call, and a lookup failure surfaces
 * there rather than when this file's class loads.
 */
private val spanStyleConstructor by lazy {
    // The types must match the constructor exactly and in order: the three Long.TYPE entries take
    // the primitive fontSize, letterSpacing and background values.
    SpanStyle::class.java.getDeclaredConstructor(
        Class.forName("androidx.compose.ui.text.style.TextForegroundStyle"), java.lang.Long.TYPE,
        FontWeight::class.java, FontStyle::class.java, FontSynthesis::class.java, FontFamily::class.java,
        String::class.java, java.lang.Long.TYPE, BaselineShift::class.java, TextGeometricTransform::class.java,
        LocaleList::class.java, java.lang.Long.TYPE, TextDecoration::class.java, Shadow::class.java,
        PlatformSpanStyle::class.java, DrawStyle::class.java, kotlin.jvm.internal.DefaultConstructorMarker::class.java,
    )
}

/**
 * Compose's SpanStyle constructor taking its text foreground style (the library-internal
 * TextForegroundStyle, hence [textForeground] is untyped), with packed text units and background color,
 * in SpanStyle's parameter order (the platform style left unset).
 */
fun x_2(
    textForeground: Any,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?,
    fontFeatureSettings: String?,
    letterSpacing: Long,
    baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?,
    localeList: LocaleList?,
    background: Long,
    textDecoration: TextDecoration?,
    shadow: Shadow?,
    drawStyle: DrawStyle?,
): SpanStyle = spanStyleConstructor.newInstance(
    textForeground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
    letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow,
    null, drawStyle, null,
)
