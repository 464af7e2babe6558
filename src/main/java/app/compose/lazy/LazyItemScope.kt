package app.compose.lazy

/** Compose foundation's LazyItemScope. */
typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope
