package V0

/** Compose's Font (one font file or resource of a family). */
typealias y_2 = androidx.compose.ui.text.font.Font
