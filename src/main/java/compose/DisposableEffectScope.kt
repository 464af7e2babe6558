package compose

/** Compose runtime's DisposableEffectScope under the name the code imports. */
typealias DisposableEffectScope = androidx.compose.runtime.DisposableEffectScope
