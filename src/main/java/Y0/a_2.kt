package Y0

/** Compose's text Locale (`a_2(java.util.Locale)`). */
typealias a_2 = androidx.compose.ui.text.intl.Locale
