package app.runtime

/** Compose runtime's ComposerImpl (internal), held as the public Composer that declares every member the code calls. */
typealias UiComposerImpl = androidx.compose.runtime.Composer
