/*
 * Sorts scan items: kind 8 compares single images, and every other kind compares whole groups.
 */
package sorting

import app.item.AllFileDetailsData

/**
 * Orders of the similar-photo scan: kind 8 sorts images by their perceptual hash, so that close
 * hashes are neighbours; kinds 9 and 10 put the largest groups first.
 */
class ScanComparator(val kind: Int) : Comparator<Any?> {
    /**
     * Any kind but 8 reverses the size comparison, so a 5-item list sorts before a 2-item one.
     */
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        8 -> ((a as AllFileDetailsData).hashValue).compareTo((b as AllFileDetailsData).hashValue)
        else -> (b as List<*>).size.compareTo((a as List<*>).size)
    }
}
