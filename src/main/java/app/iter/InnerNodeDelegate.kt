/*
 * Answers layout queries for a node at its innermost coordinator. The four intrinsic methods pass
 * the node's inner coordinator, its child measurables and the given size to the node's measure
 * policy. measure hands the policy's result to NodeDelegate.placeSelf. calculateAlignmentLine runs
 * a measure pass and stores what it finds in cachedAlignmentLines.
 */
package app.iter

import app.layout.AlignmentLine
import app.layout.Placeable

class InnerNodeDelegate(coordinator: LayoutCoordinator) : NodeDelegate(coordinator) {
    /**
     * The !! throws if the node has no measureState; the same holds in calculateAlignmentLine.
     */
    override fun requestRemeasure() { coordinator.layoutNode.layoutDelegate.measureState!!.markRemeasure() }
    override fun minIntrinsicWidth(height: Int): Int {
        val intrinsics = coordinator.layoutNode.intrinsics(); val policy = intrinsics.measurePolicy(); val node = intrinsics.node
        return policy.minIntrinsicWidth(node.nodes.innerCoordinator, node.childMeasurables(), height)
    }
    override fun maxIntrinsicWidth(height: Int): Int {
        val intrinsics = coordinator.layoutNode.intrinsics(); val policy = intrinsics.measurePolicy(); val node = intrinsics.node
        return policy.maxIntrinsicWidth(node.nodes.innerCoordinator, node.childMeasurables(), height)
    }
    override fun calculateAlignmentLine(line: AlignmentLine): Int {
        val s = coordinator.layoutNode.layoutDelegate.measureState!!
        val alignment = s.alignmentState
        // When the parent did not measure this node, the lookahead mode decides the flags. In
        // LookaheadMeasuring the alignment is marked as used in parent measurement, and if it is
        // required the lookahead is set pending and parent-measured. Otherwise only
        // alignmentLineRequired is set.
        if (!s.measuredByParent) { val l = s.lookaheadState
            if (l.measureMode == MeasureMode.LookaheadMeasuring) { alignment.usedDuringParentMeasurement = true
                if (alignment.alignmentRequired) { l.measurePending = true; l.measuredByParent = true }
            } else { alignment.alignmentLineRequired = true } }
        // inLookahead is true only for the measureOnly call and is cleared after it. A null
        // placeableFlags skips both writes.
        s.layoutNode().placeableFlags?.inLookahead = true; s.measureOnly(); s.layoutNode().placeableFlags?.inLookahead = false
        // Int.MIN_VALUE when the line has no position
        val p = alignment.alignmentLines[line] ?: Int.MIN_VALUE
        // A missing line is cached as Int.MIN_VALUE too.
        cachedAlignmentLines.put(line, p)
        return p
    }
    override fun minIntrinsicHeight(width: Int): Int {
        val intrinsics = coordinator.layoutNode.intrinsics(); val policy = intrinsics.measurePolicy(); val node = intrinsics.node
        return policy.minIntrinsicHeight(node.nodes.innerCoordinator, node.childMeasurables(), width)
    }
    override fun maxIntrinsicHeight(width: Int): Int {
        val intrinsics = coordinator.layoutNode.intrinsics(); val policy = intrinsics.measurePolicy(); val node = intrinsics.node
        return policy.maxIntrinsicHeight(node.nodes.innerCoordinator, node.childMeasurables(), width)
    }
    override fun measure(constraints: Long): Placeable { measureResult(constraints)
        val inner = coordinator.layoutNode; val children = inner.childrenVector(); val s = children.content
        // Every child's usageByParent is reset to NotUsed before the policy measures the children
        // below.
        for (i in 0 until children.size) { (s[i] as LayoutTreeNode).layoutDelegate.measureState!!.usageByParent = UsageState.NotUsed }
        NodeDelegate.placeSelf(this, inner.measurePolicy.measure(this, inner.childMeasurables(), constraints))
        return this
    }
}
