package app.text

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/** Compose's TextStyle in its compiled default-mask form; see S0.E_2. */
fun TextStyleSpec(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, lineHeight: Long,
    platformStyle: PlatformTextStyle?, defaults: Int,
): TextStyle = S0.E_2(color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, platformStyle, defaults)
