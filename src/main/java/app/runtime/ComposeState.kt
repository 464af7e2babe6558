package app.runtime

/** Compose runtime's MutableState, held without a type argument. */
typealias ComposeState = androidx.compose.runtime.MutableState<Any?>
