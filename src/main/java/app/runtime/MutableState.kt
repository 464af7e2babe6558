package app.runtime

/** Compose runtime's MutableState under the name the code imports. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
