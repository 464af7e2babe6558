package V0

/** Compose's FontListFontFamily (`l(fonts)`, a FontFamily of font files). */
typealias l = androidx.compose.ui.text.font.FontListFontFamily
