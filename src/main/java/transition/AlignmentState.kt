package transition

import androidx.compose.animation.EnterTransition

/** Compose's EnterTransition under the name the code imports. */
typealias AlignmentState = EnterTransition

/** EnterTransition.None, the enter transition a NavHost destination uses when none is given. */
val EnterTransition.Companion.DEFAULT: EnterTransition get() = EnterTransition.None
