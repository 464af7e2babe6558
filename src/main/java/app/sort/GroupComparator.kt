/*
 * Orders lists, groups and files by a size read from each: the element count for a list and the
 * byte size for the others. Kinds 18 and 25 keep ascending order, and every other kind reverses
 * it.
 */
package app.sort

import app.item.AllFileDetailsData
import app.item.MainClass

/**
 * The size orders of the result lists, picked by the compiled comparator's case id [kind]. The
 * size of a group list is its file count, of a MainClass group its byte size, of a file its byte
 * size. Kinds 18 and 25 sort ascending; every other kind (7, 11, 16, 17, 19, 26) descending.
 */
class GroupComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val order = sizeOf(a).compareTo(sizeOf(b))
        return if (kind == 18 || kind == 25) order else -order
    }

    /**
     * Anything else, null included, counts as size 0, so it comes first in ascending order and
     * last in descending order.
     */
    private fun sizeOf(value: Any?): Long = when (value) {
        is List<*> -> value.size.toLong()
        is MainClass -> value.itemSize
        is AllFileDetailsData -> value.byteSize
        else -> 0L
    }
}
