package app.compose

/** Compose runtime's State (of any value), which the bottom-sheet list reads its labels from. */
typealias ValueHolder = androidx.compose.runtime.State<Any?>
