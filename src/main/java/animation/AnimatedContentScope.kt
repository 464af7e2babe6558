package animation

/** Compose's AnimatedContentScope under the name the code imports. */
typealias AnimatedContentScope = androidx.compose.animation.AnimatedContentScope
