package R0

/** Compose UI's ToggleableState. */
typealias a_2 = androidx.compose.ui.state.ToggleableState
