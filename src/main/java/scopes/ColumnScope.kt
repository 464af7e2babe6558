package scopes

/** Compose foundation's ColumnScope under the name the code imports. */
typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope
