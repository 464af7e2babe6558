package text

/** Compose's PlatformTextStyle (`ParagraphStyle(includeFontPadding)`). */
typealias ParagraphStyle = androidx.compose.ui.text.PlatformTextStyle
