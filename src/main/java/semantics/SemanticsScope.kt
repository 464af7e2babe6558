package semantics

/** Compose UI's SemanticsPropertyReceiver. */
typealias SemanticsScope = androidx.compose.ui.semantics.SemanticsPropertyReceiver
