package compose

/** Compose runtime's Composer under the name the code imports. */
typealias Composer = androidx.compose.runtime.Composer
