package androidx.compose.ui.platform

/**
 * Compose UI's AndroidCompositionLocals_androidKt file facade, which Kotlin cannot name, under that
 * name for Kotlin code that imports it (J0.AndroidCompositionLocals holds the locals).
 */
typealias AndroidCompositionLocals_androidKt = J0.AndroidCompositionLocals
