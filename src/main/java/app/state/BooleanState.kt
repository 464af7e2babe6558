package app.state

/** Compose runtime's MutableState, held without a type argument. */
typealias BooleanState = androidx.compose.runtime.MutableState<Any?>
