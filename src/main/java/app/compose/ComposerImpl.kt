package app.compose

/** Compose runtime's ComposerImpl (internal), held as the public Composer that declares every member the code calls. */
typealias ComposerImpl = androidx.compose.runtime.Composer
