package x

/** Compose's AnimatedVisibilityScope under the name the code casts to. */
typealias t_2 = androidx.compose.animation.AnimatedVisibilityScope
