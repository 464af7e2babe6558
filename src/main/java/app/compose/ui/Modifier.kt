package app.compose.ui

/** Compose UI's Modifier. */
typealias Modifier = androidx.compose.ui.Modifier
