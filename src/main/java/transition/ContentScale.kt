package transition

import androidx.compose.animation.ExitTransition

/** Compose's ExitTransition under the name the code imports. */
typealias ContentScale = ExitTransition

/** ExitTransition.None, the exit transition a NavHost destination uses when none is given. */
val ExitTransition.Companion.DEFAULT: ExitTransition get() = ExitTransition.None
