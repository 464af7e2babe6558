@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.layout

/** Compose UI's AlignmentLine. */
typealias AlignmentLine = androidx.compose.ui.layout.AlignmentLine

/** Compose UI's Placeable. */
typealias Placeable = androidx.compose.ui.layout.Placeable

/** Compose UI's LayoutNode (internal; public in the bytecode). */
typealias LayoutNode = androidx.compose.ui.node.LayoutNode
