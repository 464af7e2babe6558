package S0

/** Compose's PlatformTextStyle (`s_2(includeFontPadding)`). */
typealias s_2 = androidx.compose.ui.text.PlatformTextStyle
