/*
 * Applies vertical scrolling to a modifier through a static call.
 */
package modifiers

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

/** Compose foundation's ScrollKt.verticalScroll. */
object BoxModifiers {
    /**
     * Appends the scroll element. Passing the same ScrollState across recompositions keeps the
     * scroll position.
     */
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
