@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package E

/** Compose foundation-layout's RowColumnParentData (internal; public in the bytecode). */
typealias V_2 = androidx.compose.foundation.layout.RowColumnParentData

/** RowColumnParentData.weight. */
val V_2.a: Float get() = weight
