package app.state

/** The scroll state of an options sheet's body (Compose foundation's ScrollState). */
typealias OptionsSheetState = androidx.compose.foundation.ScrollState
