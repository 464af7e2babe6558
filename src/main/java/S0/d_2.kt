package S0

/** Compose's AnnotatedString under the name the code imports. */
typealias d_2 = androidx.compose.ui.text.AnnotatedString
