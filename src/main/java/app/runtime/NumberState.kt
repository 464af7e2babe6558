package app.runtime

/** Compose runtime's MutableIntState under the name the code imports. */
typealias NumberState = androidx.compose.runtime.MutableIntState
