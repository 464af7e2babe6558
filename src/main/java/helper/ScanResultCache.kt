package helper

import app.item.AllFileDetailsData
import util.ScanResultStore

/** The video scan's name for [ScanResultStore]. */
object ScanResultCache {
    /** Stores the hashed videos of the finished scan. */
    fun update(items: MutableList<AllFileDetailsData>) = ScanResultStore.save(items)
}
