package transition

import androidx.compose.animation.AnimatedContentTransitionScope

/** Compose's AnimatedContentTransitionScope (the initial and target states of an AnimatedContent change). */
typealias ItemPair = AnimatedContentTransitionScope<*>

/** The scope's initialState. */
fun AnimatedContentTransitionScope<*>.first(): Any? = initialState

/** The scope's targetState. */
fun AnimatedContentTransitionScope<*>.second(): Any? = targetState
