/*
 * Answers layout queries for a layout modifier's coordinator. Each intrinsic method and measure
 * call layoutModifierNode with this delegate and the wrapped coordinator's lookahead delegate. The
 * !! makes a null wrapped coordinator or lookahead delegate throw.
 */
package app.iter

import app.layout.AlignmentLine
import app.layout.Placeable

class ModifierNodeDelegate(val outerNode: ModifierCoordinator) : NodeDelegate(outerNode) {
    override fun minIntrinsicWidth(height: Int) = with(outerNode) { val modifierNode = layoutModifierNode; modifierNode.minIntrinsicWidth(this@ModifierNodeDelegate, wrapped!!.lookaheadDelegate()!!, height) }
    override fun minIntrinsicHeight(width: Int) = with(outerNode) { val modifierNode = layoutModifierNode; modifierNode.minIntrinsicHeight(this@ModifierNodeDelegate, wrapped!!.lookaheadDelegate()!!, width) }
    override fun maxIntrinsicHeight(width: Int) = with(outerNode) { val modifierNode = layoutModifierNode; modifierNode.maxIntrinsicHeight(this@ModifierNodeDelegate, wrapped!!.lookaheadDelegate()!!, width) }
    /**
     * The line's position comes from calculateAlignment and is cached before it is returned.
     */
    override fun calculateAlignmentLine(line: AlignmentLine): Int { val p = calculateAlignment(this, line)
        cachedAlignmentLines.put(line, p); return p }
    override fun maxIntrinsicWidth(height: Int) = with(outerNode) { val modifierNode = layoutModifierNode; modifierNode.maxIntrinsicWidth(this@ModifierNodeDelegate, wrapped!!.lookaheadDelegate()!!, height) }

    /**
     * measureResult takes the constraints first, and then the modifier's measured result places
     * this delegate.
     */
    override fun measure(constraints: Long): Placeable { measureResult(constraints); with(outerNode) { val modifierNode = layoutModifierNode; NodeDelegate.placeSelf(this@ModifierNodeDelegate, modifierNode.measure(this@ModifierNodeDelegate, wrapped!!.lookaheadDelegate()!!, constraints)) }; return this }
}
