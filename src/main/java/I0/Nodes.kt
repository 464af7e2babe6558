@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package I0

/** Compose UI's LayoutNode (internal; public in the bytecode). */
typealias H_2 = androidx.compose.ui.node.LayoutNode

/** Compose UI's NodeCoordinator (internal; public in the bytecode). */
typealias h0_2 = androidx.compose.ui.node.NodeCoordinator

/** The list iterator walked over the visible back stack entries. */
typealias q_2 = ListIterator<*>
