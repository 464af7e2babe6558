package sizes

import app.item.AllFileDetailsData

/** Sums file sizes. */
object SizeCalculator {
    /** The total byte size of [items]. */
    fun totalSize(items: List<AllFileDetailsData>): Long = items.sumOf { it.byteSize }
}
