package S0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import material.Lowered

/** Compose's TextStyle under the name the code imports. */
typealias E_2 = TextStyle

/**
 * Compose's TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, platformStyle)
 * in its compiled default-mask form: a set bit of [defaults] (bit 0 color, 1 fontSize, 2 fontWeight,
 * 5 fontFamily, 7 letterSpacing, 17 lineHeight, 19 platformStyle, in TextStyle's parameter numbering)
 * takes that parameter's default. Colors and text units are packed Longs.
 */
fun E_2(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    lineHeight: Long,
    platformStyle: PlatformTextStyle?,
    defaults: Int,
): TextStyle = TextStyle(
    color = if (defaults and 1 != 0) Color.Unspecified else Color(color.toULong()),
    fontSize = if (defaults and (1 shl 1) != 0) TextUnit.Unspecified else textUnit(fontSize),
    fontWeight = if (defaults and (1 shl 2) != 0) null else fontWeight,
    fontFamily = if (defaults and (1 shl 5) != 0) null else fontFamily,
    letterSpacing = if (defaults and (1 shl 7) != 0) TextUnit.Unspecified else textUnit(letterSpacing),
    lineHeight = if (defaults and (1 shl 17) != 0) TextUnit.Unspecified else textUnit(lineHeight),
    platformStyle = if (defaults and (1 shl 19) != 0) null else platformStyle,
)

/** A packed TextUnit boxed. */
internal fun textUnit(packed: Long): TextUnit = Lowered.box(TextUnit::class.java, packed)
