package app.mapping

import app.layout.MeasuredItem
import kotlin.jvm.internal.Lambda

// Kind 0 subtracts the offset from an item's position; any other kind measures the item with it
class OffsetMapper(
    @JvmField val offset: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * p1 must match kind, a ClickActions for kind 0 and a MeasuredItem otherwise, or the cast
     * throws.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as ClickActions).position - offset
            else -> (p1 as MeasuredItem).sizeAt(offset)
        }
    }
}
