package compose

/** Compose runtime's MutableState, held without a type argument. */
typealias StateHolder = androidx.compose.runtime.MutableState<Any?>
