package androidx.compose.foundation.layout

/** Compose foundation-layout's BoxScope under the name the code uses. */
typealias b_2 = BoxScope
