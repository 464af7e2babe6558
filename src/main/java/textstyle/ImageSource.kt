package textstyle

/** Compose's TextStyle under the name the code imports. */
typealias ImageSource = androidx.compose.ui.text.TextStyle
