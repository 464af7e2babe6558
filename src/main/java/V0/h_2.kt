package V0

/** Compose's FontFamily.Resolver under the name the code casts to. */
typealias h_2 = androidx.compose.ui.text.font.FontFamily.Resolver
