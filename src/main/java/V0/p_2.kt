package V0

/** Compose's FontStyle (`p_2(value)`: 0 = Normal, 1 = Italic). */
typealias p_2 = androidx.compose.ui.text.font.FontStyle
