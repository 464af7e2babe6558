@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package host

/** The state of the bottom sheet the limit options are shown in (material3 SheetState). */
typealias HostState = androidx.compose.material3.SheetState
