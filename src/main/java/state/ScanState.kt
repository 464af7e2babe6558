/*
 * Gathers what the similar-photo scan shares: the two invalidation flags held on MainViewModel,
 * the selection summary MediaUtils publishes, the image query and the grouping of hashed images.
 * The flag getters read MainViewModel on every access and keep no copy, so a scan and the screens
 * see the same state. A scan calls onScanStarted first, then queryImages and groupByKey, and
 * saveSimilarGroups once groups exist.
 */
package state

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.item.AllFileDetailsData
import app.item.MainClass
import app.media.MediaUtils
import app.media2.MainViewModel

/** The shared state and helpers the similar-photo scan uses. */
object ScanState {
    /** Set when the similar-photo results must be scanned again (e.g. the accuracy changed). */
    val similarScanRunning: MutableState<Boolean>
        get() = MainViewModel.isSimilarClearPending

    /** Set when the photo exclusions changed, which also invalidates the similar-photo results. */
    val otherScanRunning: MutableState<Boolean>
        get() = MainViewModel.isPhotoClearPending

    /** The flag a finished similar-photo scan clears ([similarScanRunning]). */
    fun scanActiveState(): MutableState<Boolean> = similarScanRunning

    /** Publishes the similar groups' selection summary (MediaUtils.updateDeleteSummary). */
    fun saveSimilarGroups(context: Context, groups: SnapshotStateList<MainClass>) {
        MediaUtils.updateDeleteSummary(context, groups)
    }

    /** A fresh scan starts: the scan channel exists and the old selection summary is cleared. */
    fun onScanStarted(context: Context) {
        MediaUtils.createNotificationChannel2(context)
        // An empty list publishes a summary with nothing selected, so no figures from the previous
        // scan remain while this one runs.
        MediaUtils.updateDeleteSummary(context, SnapshotStateList())
    }

    /** Counts the rows of the image query and returns the count with an open cursor over them. */
    fun queryImages(
        type: Int,
        resolver: ContentResolver,
        query: Pair<String?, Array<String>?>,
        uri: Uri
    ): Pair<Int, Cursor?> = MediaUtils.queryCount(type, resolver, query, uri)

    /** Groups the images by their hash ([byHash]) or by their byte size, in first-seen order. */
    fun groupByKey(
        items: List<AllFileDetailsData>,
        byHash: Boolean
    ): LinkedHashMap<String, MutableList<AllFileDetailsData>> {
        val groups = LinkedHashMap<String, MutableList<AllFileDetailsData>>()
        for (item in items) {
            val key = if (byHash) item.hashValue else item.byteSize.toString()
            // getOrPut makes each list on the first item of its key; for example, hashes a, b, a
            // give {a=[1st, 3rd], b=[2nd]}, and the map keeps a before b.
            groups.getOrPut(key) { ArrayList() }.add(item)
        }
        return groups
    }
}
