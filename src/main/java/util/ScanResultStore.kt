/*
 * Holds a single list of hashed files, and each save replaces all of it.
 */
package util

import app.item.AllFileDetailsData

/** Keeps the hashed files of the last finished scan of each kind of media. */
object ScanResultStore {
    private val results = ArrayList<AllFileDetailsData>()

    /** Replaces the stored result with [items]. */
    @Synchronized
    fun save(items: Collection<AllFileDetailsData>) {
        // Both methods lock the object, so a load never sees a half-done replacement, and because
        // load returns a copy, later saves leave it unchanged.
        results.clear()
        results.addAll(items)
    }

    /** A copy of the stored result. */
    @Synchronized
    fun load(): List<AllFileDetailsData> = ArrayList(results)
}
