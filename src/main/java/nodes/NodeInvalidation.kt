/*
 * Gives Java callers two static names that both ask Compose to redraw a draw modifier node.
 */
package nodes

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw

/** Compose UI's DrawModifierNode.invalidateDraw under the names the code calls. */
object NodeInvalidation {
    @JvmStatic fun refresh(node: DrawModifierNode) = node.invalidateDraw()

    @JvmStatic fun notifyChanged(node: DrawModifierNode) = node.invalidateDraw()
}
