package pager

/** Compose foundation's ScrollState (the state handed to verticalScroll). */
typealias PageList = androidx.compose.foundation.ScrollState
