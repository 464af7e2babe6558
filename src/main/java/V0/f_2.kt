package V0

/** Compose's FontFamily under the name the code imports. */
typealias f_2 = androidx.compose.ui.text.font.FontFamily
