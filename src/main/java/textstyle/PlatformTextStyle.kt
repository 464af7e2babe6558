package textstyle

/** Compose's PlatformTextStyle (`PlatformTextStyle(includeFontPadding)`). */
typealias PlatformTextStyle = androidx.compose.ui.text.PlatformTextStyle
