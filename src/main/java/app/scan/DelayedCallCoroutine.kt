/*
 * Passes the recycle-bin item's id to the evictor's deleteOlderThan and returns that call's
 * result.
 */
package app.scan

import app.cache.stats.CacheEvictor
import app.item.RecycleBinFile

class DelayedCallCoroutine(
    private val delayer: CacheEvictor,
    private val item: RecycleBinFile
) {
    suspend fun run(): Any? {
        return delayer.deleteOlderThan(item.id)
    }
}
