package x

/** Compose's AnimatedContentScope under the name the code casts to. */
typealias i_2 = androidx.compose.animation.AnimatedContentScope
