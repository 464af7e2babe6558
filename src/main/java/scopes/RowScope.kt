package scopes

/** Compose foundation's RowScope under the name the code imports. */
typealias RowScope = androidx.compose.foundation.layout.RowScope
