package Y0

/** Compose's LocaleList (`b_2(locales)`). */
typealias b_2 = androidx.compose.ui.text.intl.LocaleList
