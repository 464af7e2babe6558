package app.runtime

/** Compose runtime's Composer under the name the code imports. */
typealias UiComposer = androidx.compose.runtime.Composer
