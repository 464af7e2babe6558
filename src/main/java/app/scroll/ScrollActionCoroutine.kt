/*
 * Runs scrollAction for one selection node and layout action inside a suspend call.
 */
package app.scroll

import app.relocation.scrollAction
import app.viewport.LayoutAction

class ScrollActionCoroutine(
    val node: SelectionModifierNode,
    val action: LayoutAction,
) {
    suspend fun run() {
        scrollAction(node, action)
    }
}
