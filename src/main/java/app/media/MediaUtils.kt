/*
 * Builds MediaStore selections, summarizes the user's current selection and provides assorted
 * platform helpers, nearly all in the companion of MediaUtils. The main path runs through
 * buildQuery. It reads the user's type exclusions and size filter from AppPreferences, picks a
 * selection shape with buildAndSelection or buildOrSelection, and fills the matching '?' arguments
 * through one of the build...Args helpers. queryCount then runs such a selection against a
 * collection URI. The two summary methods turn a selection into a count, a formatted byte total
 * and title texts, and write them into MainViewModel's shared observable values. The remaining
 * helpers cover typefaces, deleting whole spans at the cursor, okio paths, a notification channel,
 * and lazily created database and consent singletons.
 */
package app.media

import V0.c
import V0.j
import android.app.Activity
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.text.format.Formatter
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.room.Room
import app.compat.CompatAdapter
import app.consent.GoogleConsentManagerHolder
import app.item.AllFileDetailsData
import app.item.MainClass
import app.item.MediaType
import app.media2.DeleteMediaFileLambda
import app.media2.MainViewModel
import app.scan.SystemApiUtils
import app.ui3.AppPreferences
import com.briletia.duplicate.similar.files.photo.finder.cleaner.db.AppDatabase
import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.Path
import okio.Path.Companion.toPath
import A2.a
import A2.b
import A2.c
import A2.d
import A2.e

/**
 * Implements four interfaces through the overrides f and b at the end. Its other public instance
 * methods forward to the companion, where the real work is done.
 */
public class MediaUtils(@JvmField public val kind: Int) : A3.a_2, A2.e_2, y4.a_2, V0.x_2 {
    /**
     * getHelper and getDatabase synchronize on this companion object, so the two share one lock.
     */
    public companion object {
        @JvmField
        public var instance: MediaUtils? = null

        /**
         * Posts to the main looper, so it can be called from any thread. The Handler keeps the
         * activity reachable for the one-second delay. Calling overridePendingTransition(0, 0)
         * right after finish() removes the exit animation.
         */
        public fun postDelayedAction(context: Activity) {
            Handler(Looper.getMainLooper()).postDelayed({
                context.finish()
                context.overridePendingTransition(0, 0)
            }, 1000)
        }

        /**
         * Passes false as okio's normalize argument, so '.' and '..' segments in the file's path
         * are kept as written.
         */
        public fun fromFile(file: File): Path {
            return parsePath(file.toString(), false)
        }

        public suspend fun updateMediaItem(
            context: Context,
            mItem: AllFileDetailsData,
            resolver: ContentResolver,
            internalUri: Uri,
            newPath: String
        ) {
            // The trailing null is passed as DeleteMediaFileLambda's last constructor argument,
            // after the context.
            val deleteLambda = DeleteMediaFileLambda(mItem, resolver, internalUri, newPath, context, null)
            // The lambda is handed to withContext as its block, so it runs on the IO dispatcher
            // while the caller suspends until it completes. Anything it throws comes back to the
            // caller.
            withContext(Dispatchers.IO, deleteLambda)

        }

        /**
         * Rebuilds the pending-deletion summary from every group's files, keeping only those whose
         * isSelected value is true, and publishes it through MainViewModel. Example: two selected
         * files of 1000000 and 3000000 bytes give size 4000000, a count of 2 and selectionActive
         * true. The title joins the count, the plural word and the size text from formatSize.
         */
        @JvmStatic
        public fun updateDeleteSummary(context: Context, deleteListItemGroupBy: androidx.compose.runtime.snapshots.SnapshotStateList<MainClass>) {
            if (deleteListItemGroupBy.isNotEmpty()) {
                // Index 0 is used for a count of zero or one and index 1 for more than one, so
                // this array needs at least two entries.
                val strings = context.resources.getStringArray(R.array.textForNoFilesSelected)
                // Copies the live SnapshotStateList into a plain list, so the loops below read a
                // fixed snapshot of the groups.
                val elists = deleteListItemGroupBy.asIterable().toList()
                val ls = ArrayList<AllFileDetailsData>()
                for (i in 0 until elists.size) {
                    ls.addAll(elists[i].files)
                }
                // The size sums every selected occurrence, so a file object that appears in two
                // groups adds its size twice.
                val lists = ls.filter { it.isSelected.value == true }
                val size = lists.sumOf { it.size }
                val sizeInBytes = formatSize(context,size)
                // Builds the same flattened list a second time, this time for counting.
                val ls2 = ArrayList<AllFileDetailsData>()
                for (i in 0 until elists.size) {
                    ls2.addAll(elists[i].files)
                }
                // Count how many times each item occurs
                val fileCounts = ls2.groupingBy { it }.eachCount()
                val filteredFileCounts = fileCounts.filterKeys { it.isSelected.value == true }
                // The keys are the distinct items by equality, so length counts each selected item
                // once, even when it appears in several groups.
                val length = filteredFileCounts.values.size
                val string = if (length>1)strings[1] else strings[0]

                // minimumFreeSpace receives the selected byte total. The title and subtitle differ
                // only in the punctuation around the size. selectionActive is false when groups
                // exist but none of their files is selected.
                MainViewModel.minimumFreeSpace.value = size
                MainViewModel.pendingTitle.value = "$length $string, $sizeInBytes"
                MainViewModel.pendingSubtitle.value = "$length $string ( $sizeInBytes ) "
                MainViewModel.selectionActive.value = length>0
            }
            else{
                // With no groups at all, everything resets: zero bytes, a zero count with the
                // singular word, and no active selection.
                MainViewModel.minimumFreeSpace.value = 0L
                MainViewModel.pendingTitle.value = "0 ${context.resources.getStringArray(R.array.textForNoFilesSelected)[0]}"
                MainViewModel.pendingSubtitle.value = "0 ${context.resources.getStringArray(R.array.textForNoFilesSelected)[0]}"
                MainViewModel.selectionActive.value = false
            }
        }

        // simple helper to format bytes
        @JvmStatic
        public fun formatSize(context:Context,bytes: Long): String {
            // Produces a short, rounded size in the device locale, meant for display rather than
            // for exact byte counts.
            return Formatter.formatShortFileSize(context,bytes)
        }

        /**
         * Same summary as updateDeleteSummary, but the list already holds the selection, so every
         * entry counts and repeated entries are not merged. When isDirectonlyLockClciked is true,
         * the word comes from R.array.text and the title leaves out the size. pendingMessage also
         * receives the count as text.
         */
        @JvmStatic
        public fun updateSelectionSummary(
            context: Context, deleteListItemGroupBy: androidx.compose.runtime.snapshots.SnapshotStateList<AllFileDetailsData>,
            isDirectonlyLockClciked: Boolean
        ) {
            if (deleteListItemGroupBy.isEmpty().not()) {

                val strings = context.resources.getStringArray(R.array.textForNoFilesSelected)
                val elists = deleteListItemGroupBy.asIterable().toList()
                // Example: three entries of 500, 1500 and 2000 bytes give size 4000 and length 3,
                // so the plural word at index 1 is used.
                val size = elists.sumOf { it.size }
                val sizeInBytes = formatSize(context,size)

                val length = elists.size
                // The plural word is used only for more than one entry. Both arrays are read at
                // index 0 or 1, so each needs two entries.
                val string = if (length>1) {
                    if (isDirectonlyLockClciked) context.resources.getStringArray(R.array.text)[1]
                    else strings[1]
                }
                else{
                    if (isDirectonlyLockClciked) context.resources.getStringArray(R.array.text)[0]
                    else strings[0]
                }

                MainViewModel.minimumFreeSpace.value = size
                if (isDirectonlyLockClciked){
                    MainViewModel.pendingTitle.value = "$length $string"
                }else{
                    MainViewModel.pendingTitle.value = "$length $string, $sizeInBytes"
                }
                MainViewModel.pendingSubtitle.value = "$length $string ( $sizeInBytes ) "
                MainViewModel.pendingMessage.value = length.toString()
                MainViewModel.selectionActive.value = length>0
            }
            else
            {
                MainViewModel.minimumFreeSpace.value = 0L
                // With the flag set, the title keeps its previous text, while the subtitle,
                // selectionActive and pendingMessage are still reset.
                if (!isDirectonlyLockClciked){
                    MainViewModel.pendingTitle.value = "0 ${context.resources.getStringArray(
                        R.array.textForNoFilesSelected)[0]}"
                }
                MainViewModel.pendingSubtitle.value = "0 ${context.resources.getStringArray(R.array.textForNoFilesSelected)[0]}"
                MainViewModel.selectionActive.value = false
                MainViewModel.pendingMessage.value = ""
            }
        }

        /**
         * A getter, so each read returns MainViewModel's current value rather than one captured
         * once.
         */
        public val isAudioListRefreshed get() = MainViewModel.isAudioListRefreshed

        /**
         * Chooses a projection by type, counts the matching rows by walking a first cursor, then
         * runs the same query again and returns the count together with that second cursor. The
         * first cursor is closed by use. The second is left open, may be null, and must be closed
         * by the caller. A null first cursor gives a count of 0.
         */
        public fun queryCount(
            type: Int, resolver: ContentResolver, queryArgs: Pair<String?, Array<String>?>,
            mediaUri: Uri
        ): Pair<Int, Cursor?> {
            // A local class used only to pair a projection with its sort order.
            data class QueryConfig(
                val projection: Array<String>,
                val sortOrder: String
            )

            // Types 0 and 7 share one projection, and 5 and 6 add media_type. Every listed type
            // sorts by _size descending, largest first. Type 4 and any unlisted type fall to the
            // else branch, with an empty projection and an empty sort order.
            val config = when (type) {
                0 -> QueryConfig(
                    arrayOf("_size", "date_modified", "_data", "_id", "mime_type", "width", "height"),
                    "_size DESC"
                )
                1 -> QueryConfig(
                    arrayOf("_size", "date_modified", "_data", "_id", "duration"),
                    "_size DESC"
                )
                2 -> QueryConfig(
                    arrayOf("_size", "date_modified", "_data", "_id", "width", "height"),
                    "_size DESC"
                )
                3 -> QueryConfig(
                    arrayOf("_size", "mime_type", "date_modified", "_data", "_id"),
                    "_size DESC"
                )
                5, 6 -> QueryConfig(
                    arrayOf(
                        "_size",
                        "mime_type",
                        "date_modified",
                        "_data",
                        "_id",
                        "media_type"
                    ),
                    "_size DESC"
                )
                7 -> QueryConfig(
                    arrayOf("_size", "date_modified", "_data", "_id", "mime_type", "width", "height"),
                    "_size DESC"
                )

                else -> QueryConfig(emptyArray(), "")
            }

            val count = resolver.query(
                mediaUri, config.projection, queryArgs.first, queryArgs.second, config.sortOrder
            )?.use { cursor ->
                var total = 0
                // Counts rows by stepping through them. moveToNext returns false after the last
                // row, so an empty result gives 0.
                while (cursor.moveToNext()) total++
                total
            } ?: 0

            // Runs a fresh query because the counting cursor has already been consumed and closed.
            val finalCursor = resolver.query(
                mediaUri, config.projection, queryArgs.first, queryArgs.second, config.sortOrder
            )

            return Pair(count, finalCursor)
        }

        /** [totalSize] of a list held untyped: the size of the groups among [items]. */
        @JvmName("totalSizeOfAny")
        public fun totalSize(items: List<Any?>): Long = totalSize(items.filterIsInstance<MainClass>())

        /**
         * Sums the sizes of every file in every group, selected or not. Example: groups with files
         * of 100 and 200 bytes and one of 50 bytes give 350; an empty list gives 0.
         */
        public fun totalSize(items: List<MainClass>): Long {
            return items.sumOf { group -> group.files.sumOf { it.size } }
        }

        /**
         * Null passes through both converters unchanged. Otherwise the value is epoch
         * milliseconds, so toMillis(toDate(x)) returns x.
         */
        public fun toDate(value: Long?): Date? = value?.let { Date(it) }

        public fun toMillis(value: Date?): Long? = value?.time
        /**
         * Codes 5, 6 and 7, like any other unlisted value, map to MediaType.UNDEFINED.
         */
        public fun fileTypeOf(value: Int): MediaType {
            return when (value) {
                1 -> MediaType.IMAGE
                2 -> MediaType.AUDIO
                3 -> MediaType.VIDEO
                4 -> MediaType.DOCUMENT
                8 -> MediaType.THUMBNAILS
                9 -> MediaType.BLURRY
                10 -> MediaType.SIMILAR_IMAGE
                else -> MediaType.UNDEFINED
            }
        }

        /**
         * Returns the shared Typeface.DEFAULT only in the plain case: isItalic 0, weight equal to
         * V0.t_2.j and no family name. Otherwise it starts from a base typeface, which is DEFAULT
         * when sysFont is null and the named family at NORMAL otherwise. It applies fontWeight.c
         * as the weight and makes the face italic only when isItalic is 1. An empty but non-null
         * sysFont is still passed on as a family name. This three-argument Typeface.create exists
         * from API 28.
         */
        public fun createTypeface(
            sysFont: String?, fontWeight: V0.t_2, isItalic: Int
        ): Typeface {
            return if (isItalic == 0 && fontWeight == V0.t_2.j && sysFont.isNullOrEmpty()) {
                Typeface.DEFAULT
            } else {
                Typeface.create(if (sysFont == null) Typeface.DEFAULT else Typeface.create(
                    sysFont, Typeface.NORMAL), fontWeight.c,
                    isItalic == 1)
            }
        }

        /**
         * Takes the same shortcut as createTypeface, then gets a style flag from U2.f_2.z using
         * the weight and the italic value. A null or empty family uses defaultFromStyle. Unlike
         * createTypeface, an empty family name is therefore treated as no family.
         */
        public fun createTypefaceCompat(
            sysFont: String?, fontWeight: V0.t_2, isItalic: Int
        ): Typeface {
            if (isItalic == 0 && fontWeight == V0.t_2.j && sysFont.isNullOrEmpty()) return Typeface.DEFAULT
            val flag = U2.f_2.z(fontWeight, isItalic)
            return if (sysFont.isNullOrEmpty()) {
                Typeface.defaultFromStyle(flag)
            } else {
                Typeface.create(sysFont, flag)
            }
        }

        /**
         * Deletes text around a collapsed cursor, widened to cover every whole span of type P1.y_2
         * that it touches, and reports whether anything was deleted. It returns false, leaving the
         * text unchanged, in these cases: a null editable, a negative count, no selection, a
         * non-empty selection, an unpaired surrogate when backwards is true, or no such span in
         * range.
         */
        public fun deleteSpanAtCursor(
          inputConnection: R1.b_2, editable: Editable?, before: Int, after: Int, backwards: Boolean
        ): Boolean {
            if (editable == null || before < 0 || after < 0) return false

            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // Selection.getSelectionStart and getSelectionEnd return -1 when the text carries no
            // selection.
            if (selectionStart == -1 || selectionEnd == -1) return false
            if (selectionStart != selectionEnd) return false

            var start: Int
            var end: Int

            // With backwards true, before and after count code points, so a surrogate pair counts
            // as one step. Otherwise they count chars.
            if (backwards) {
                // Step back over whole code points; an unpaired surrogate gives -1
                var offset = selectionStart
                var graphemes = Math.max(before, 0)
                var waitingHighSurrogate = false
                start = -1
                // Walks left from the cursor. A low surrogate sets waitingHighSurrogate, and only
                // the high surrogate before it completes the step. Example: in "ab😀" (length 4,
                // pair at 2 and 3) with the cursor at 4 and before = 1, index 3 sets the flag and
                // index 2 clears it and brings the count to 0. So start becomes 2, and both halves
                // are covered.
                if (offset >= 0 && editable.length >= offset && graphemes >= 0) {
                    while (true) {
                        if (graphemes == 0) {
                            start = offset
                            break
                        }
                        offset--
                        if (offset < 0) {
                            // Running off the start of the text ends the walk at 0, unless a low
                            // surrogate is still waiting for its pair, which leaves start at -1.
                            if (!waitingHighSurrogate) start = 0
                            break
                        }
                        val ch = editable[offset]
                        if (waitingHighSurrogate) {
                            // A low surrogate not preceded by a high one stops the walk with start
                            // still -1. So does a lone high surrogate met first, in the branch
                            // below.
                            if (!ch.isHighSurrogate()) break
                            waitingHighSurrogate = false
                            graphemes--
                        } else if (!ch.isSurrogate()) {
                            graphemes--
                        } else if (ch.isHighSurrogate()) {
                            break
                        } else {
                            waitingHighSurrogate = true
                        }
                    }
                }

                // Step forward over whole code points; an unpaired surrogate gives -1
                offset = selectionEnd
                graphemes = Math.max(after, 0)
                var waitingLowSurrogate = false
                val length = editable.length
                end = -1
                // Mirrors the walk above going right: a high surrogate must be followed by a low
                // one before the count drops. Example: in "😀b" with the cursor at 0 and after = 1,
                // offsets 0 and 1 form the pair, so end becomes 2.
                if (offset >= 0 && length >= offset && graphemes >= 0) {
                    while (true) {
                        if (graphemes == 0) {
                            end = offset
                            break
                        }
                        if (offset >= length) {
                            // Reaching the end of the text stops at its length, unless the last
                            // char read was an unpaired high surrogate.
                            if (!waitingLowSurrogate) end = length
                            break
                        }
                        val ch = editable[offset]
                        if (waitingLowSurrogate) {
                            if (!ch.isLowSurrogate()) break
                            waitingLowSurrogate = false
                            graphemes--
                            offset++
                        } else if (!ch.isSurrogate()) {
                            graphemes--
                            offset++
                        } else if (ch.isLowSurrogate()) {
                            break
                        } else {
                            waitingLowSurrogate = true
                            offset++
                        }
                    }
                }
                // Either walk hitting an unpaired surrogate aborts here before any span is looked
                // up.
                if (start == -1 || end == -1) return false
            } else{
                // Plain char counts, clamped to the text. Example: a cursor at 5 in a 7-char text
                // with before 10 and after 10 gives the range 0 to 7.
                start = Math.max(selectionStart - before, 0)
                end = Math.min(selectionEnd + after, editable.length)
            }

            // Find the spans touching the range
            val spans = editable.getSpans(start, end, P1.y_2::class.java)
            // With no span in range nothing is deleted, even if the range itself holds text.
            if (spans.isNullOrEmpty()) return false

            // Expand range to include all overlapping spans
            for (span in spans) {
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                start = Math.min(spanStart, start)
                end = Math.max(spanEnd, end)
            }

            // Keeps the widened bounds inside the text before deleting.
            start = Math.max(start, 0)
            end = Math.min(end, editable.length)

            // Any change here should keep the begin and end calls on inputConnection paired around
            // the single delete.
            inputConnection.beginBatchEdit()
            editable.delete(start, end)
            inputConnection.endBatchEdit()
            return true
        }

        /**
         * The flag is okio's normalize argument: true resolves '.' and '..' segments, while false
         * keeps the path as given.
         */
        public fun parsePath(path: String, checkTrailingSep: Boolean): Path = path.toPath(checkTrailingSep)


        /**
         * Does nothing below API 26, where notification channels do not exist. The channel takes
         * its name from R.string.scan_media and has its description cleared before it is
         * registered with NotificationManager. The platform allows the same channel to be
         * registered again on later calls.
         */
        public fun createNotificationChannel2(context: Context) {
            if (SystemApiUtils.isApi26OrLater()) {
                val channelName = context.resources.getString(R.string.scan_media)
                CompatAdapter.noOp()
                val scanChannel = CompatAdapter.createScanChannel(channelName)
                CompatAdapter.clearDescription(scanChannel)
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(scanChannel)
            }
        }

        /**
         * Example: with isGroupByDate false, items of 10, 20 and 10 bytes give the key "10"
         * holding the first and third items, then "20" holding the second.
         */
        public fun groupItems(items: List<AllFileDetailsData>,
                              isGroupByDate: Boolean): LinkedHashMap<String, MutableList<AllFileDetailsData>> {
            // mutableMapOf returns a LinkedHashMap, so the cast holds. Groups keep the order in
            // which each key first appears. Keys are the item hash or the byte size as text, so
            // only equal sizes share a group.
            val groupedData = mutableMapOf<String, MutableList<AllFileDetailsData>>()

            items.forEach { item ->
                val key = if (isGroupByDate) {
                    item.hashValue
                } else {
                    item.size.toString()
                }

                groupedData.getOrPut(key) { mutableListOf() }.add(item)
            }

            return groupedData as LinkedHashMap<String, MutableList<AllFileDetailsData>>
        }


        /**
         * Returns the selection and its arguments for scan index 0 to 3, or only size conditions
         * for any other index. The index sets the type selector and the set of type indices. The
         * saved size-filter value picks the size condition and the flags passed to the builders.
         * The '?' count in the selection must equal the number of arguments, so each branch pairs
         * one builder flag with one args flag; changes must keep each pair in step.
         */
        public fun buildQuery(
            sh: AppPreferences, context: Context,
            index: Int
        ): Pair<String?, Array<String>?> {
            val fileSizeCondition: String?

            val fileSizeFilterValue = sh.getExcludeFileSizeValue(context)
            // For indices 0 to 2 this set holds the type positions to exclude. For index 3 it is
            // turned into the positions to keep.
            var excludedIds: Set<Int> = emptySet()
            var mimeTypeSelector = ""
            // These are the two size fragments: a single bound for the small-file filter, and an
            // outside-the-range pair for the range filters.
            var mimeTypeCondition = "(_size < ?)"
            var mimeTypeLessThanCondition = "(_size < ? OR _size > ?)"
            var mimeTypeArg: Array<String>? = null
            var isImage = false
            var isAudio = false
            var isVideo = false
            var isDocs = false
            // Indices 0, 1 and 2 exclude their types with 'mime_type!=?' pieces joined by AND.
            // Index 3 includes document types with 'mime_type=?' pieces joined by OR.
            when (index) {
                0 -> {
                    isImage = true
                    mimeTypeSelector = "mime_type!=?"
                    // The stored indices are positions in buildImageArgs' type list, so that
                    // list's order must match the order the preference was saved against. The same
                    // holds for audio and video.
                    excludedIds = sh.getExcludeImgTypeIndices(context) as Set<Int>                }

                1 -> {
                    isAudio = true
                    mimeTypeSelector = "mime_type!=?"
                    excludedIds = sh.getExcludeAudioTypeIndices(context) as Set<Int>
                }

                2 -> {
                    isVideo=true
                    mimeTypeSelector = "mime_type!=?"
                    excludedIds = sh.getExcludeVideoTypeIndices(context) as Set<Int>
                }
                3 -> {    isDocs=true
                    mimeTypeSelector = "mime_type=?"
                    excludedIds = sh.getExcludeDocsTypeIndices(context) as Set<Int>
                    // Replaces the excluded set with its complement over the platform's document
                    // type array, so the query keeps the remaining types. Example: an array of 8
                    // types with {0, 2} excluded gives {1, 3, 4, 5, 6, 7}. These positions must
                    // line up with the ones buildOrSelection and buildDocumentArgs treat
                    // specially.
                    excludedIds = if (SystemApiUtils.isApi29OrLater()) {
                        val newMimeTypes =
                            context.resources.getStringArray(R.array.newDocsMimeType)
                        newMimeTypes.indices.filterNot { it in excludedIds }.toSet()
                    } else {
                        val oldMimeTypes =
                            context.resources.getStringArray(R.array.oldDocsMimeType)
                        oldMimeTypes.indices.filterNot { it in excludedIds }.toSet()
                    }

                }

                else -> {
                    // Indices without a type list keep the plain size fragments and no type flag.
                    // With size filter 0 their args stay null.
                    mimeTypeCondition = "(_size < ?)"
                    mimeTypeLessThanCondition = "(_size < ? OR _size > ?)"
                }
            }

            // 0 means no size filter. 1 to 3 keep only files whose size lies outside a range read
            // from resources. 4 keeps only files smaller than a threshold. Any other value applies
            // no condition at all.
            when (fileSizeFilterValue) {

                0 -> {
                    // Builder flag 1 gives one bare selector piece per type. Args flag 13 (bits 1,
                    // 4 and 8 set, bit 2 clear) gives only type strings. With no types both are
                    // null, so the query is unfiltered.
                    mimeTypeArg = if (isDocs){
                        fileSizeCondition = buildOrSelection(
                            excludedIds,
                            mimeTypeSelector,
                            mimeTypeLessThanCondition,
                            mimeTypeCondition,
                            1
                        )
                        buildDocumentArgs(null,null,excludedIds,13)
                    } else{
                        fileSizeCondition = buildAndSelection(
                            excludedIds,
                            mimeTypeSelector,
                            mimeTypeLessThanCondition,
                            mimeTypeCondition,
                            1
                        )
                        if (isImage) buildImageArgs(null,null,excludedIds,13)
                        else if (isVideo) buildVideoArgs(null,null,excludedIds,13)
                        else if (isAudio) buildAudioArgs(null,null,excludedIds,13)
                        else null
                    }
                }

                1 -> {
                    val topFilterValues =
                        context.resources.getIntArray(R.array.fileSizeItems)

                    // Resource values are multiplied by 1000000, so a value of 5 means 5000000
                    // bytes.
                    val first = topFilterValues[0] * 1000000
                    val second = topFilterValues[1] * 1000000
                      val excludedFileSizeStart = first.toLong()
                      val excludedFileSizeEnd = second.toLong()
                    mimeTypeArg = if (isDocs){
                        // Builder flag 2 makes each piece 'mime_type=? AND (_size < ? OR _size >
                        // ?)', and args flag 2 supplies a type, start and end for each. Example:
                        // kept types {0, 1} give two pieces joined by OR and six args: type,
                        // start, end, type, start, end.
                        fileSizeCondition = buildOrSelection(
                            excludedIds,
                            mimeTypeSelector,
                            mimeTypeLessThanCondition,
                            mimeTypeCondition,
                            2
                        )
                        buildDocumentArgs(excludedFileSizeStart,excludedFileSizeEnd,excludedIds,2)
                    } else{
                        fileSizeCondition = buildAndSelection(
                            excludedIds,
                            mimeTypeSelector,
                            mimeTypeLessThanCondition,
                            mimeTypeCondition,
                            2
                        )
                        if (isImage) buildImageArgs(excludedFileSizeStart,excludedFileSizeEnd,excludedIds,2)
                        else if (isVideo) buildVideoArgs(excludedFileSizeStart,excludedFileSizeEnd,excludedIds,2)
                        else if (isAudio) buildAudioArgs(excludedFileSizeStart,excludedFileSizeEnd,excludedIds,2)
                        else arrayOf(excludedFileSizeStart.toString(), excludedFileSizeEnd.toString())
                    }
                }


                // Same as the branch above, with the range taken from fileSizeItems1.
                2 -> {
                    val midFilterValues =
                        context.resources.getIntArray(R.array.fileSizeItems1)

                    val third = midFilterValues[0] * 1000000
                    val fourth = midFilterValues[1] * 1000000
                   val  excludedFileSizeStart = third.toLong()
                   val  excludedFileSizeEnd = fourth.toLong()
                  mimeTypeArg = if (isDocs){
                      fileSizeCondition = buildOrSelection(
                          excludedIds,
                          mimeTypeSelector,
                          mimeTypeLessThanCondition,
                          mimeTypeCondition,
                          2
                      )
                      buildDocumentArgs(excludedFileSizeStart,excludedFileSizeEnd,excludedIds,2)
                  } else{
                      fileSizeCondition = buildAndSelection(
                          excludedIds,
                          mimeTypeSelector,
                          mimeTypeLessThanCondition,
                          mimeTypeCondition,
                          2
                      )
                      if (isImage) buildImageArgs(excludedFileSizeStart,excludedFileSizeEnd,excludedIds,2)
                      else if (isVideo) buildVideoArgs(excludedFileSizeStart,excludedFileSizeEnd,excludedIds,2)
                      else if (isAudio) buildAudioArgs(excludedFileSizeStart,excludedFileSizeEnd,excludedIds,2)
                      else arrayOf(excludedFileSizeStart.toString(), excludedFileSizeEnd.toString())
                  }
                }

                // Same again, with the range taken from fileSizeItems2.
                3 -> {

                    val lastFilterValues =
                        context.resources.getIntArray(R.array.fileSizeItems2)

                    val fifth = lastFilterValues[0] * 1000000
                    val sixth = lastFilterValues[1] * 1000000
                   val excludedFileSizeStart = fifth.toLong()
                   val excludedFileSizeEnd = sixth.toLong()
                   mimeTypeArg = if (isDocs){
                       fileSizeCondition = buildOrSelection(
                           excludedIds,
                           mimeTypeSelector,
                           mimeTypeLessThanCondition,
                           mimeTypeCondition,
                           2
                       )
                       buildDocumentArgs(excludedFileSizeStart,excludedFileSizeEnd,excludedIds,2)
                   } else{
                       fileSizeCondition = buildAndSelection(
                           excludedIds,
                           mimeTypeSelector,
                           mimeTypeLessThanCondition,
                           mimeTypeCondition,
                           2
                       )
                       if (isImage) buildImageArgs(excludedFileSizeStart,excludedFileSizeEnd,excludedIds,2)
                       else if (isVideo) buildVideoArgs(excludedFileSizeStart,excludedFileSizeEnd,excludedIds,2)
                       else if (isAudio) buildAudioArgs(excludedFileSizeStart,excludedFileSizeEnd,excludedIds,2)
                       else arrayOf(excludedFileSizeStart.toString(), excludedFileSizeEnd.toString())
                   }
                }

                // Only the first value is read. Builder flag 3 makes each piece 'selector AND
                // (_size < ?)', and args flag 11 supplies a type and the threshold for each, with
                // no second size. Example: a value of 1 gives a threshold of 1000000, so only
                // files under that size remain.
                4 -> {

                    val lastFilterValues =
                        context.resources.getIntArray(R.array.fileSizeItems3)

                    val seventh = lastFilterValues[0] * 1000000
                    val excludedSmallFileMaxSize = seventh.toLong()
                 mimeTypeArg = if (isDocs){
                     fileSizeCondition = buildOrSelection(
                         excludedIds,
                         mimeTypeSelector,
                         mimeTypeLessThanCondition,
                         mimeTypeCondition,
                         3
                     )
                     buildDocumentArgs(excludedSmallFileMaxSize,null,excludedIds,11)
                 } else{
                     fileSizeCondition = buildAndSelection(
                         excludedIds,
                         mimeTypeSelector,
                         mimeTypeLessThanCondition,
                         mimeTypeCondition,
                         3
                     )
                     if (isImage) buildImageArgs(excludedSmallFileMaxSize,null,excludedIds,11)
                     else if (isVideo) buildVideoArgs(excludedSmallFileMaxSize,null,excludedIds,11)
                     else if (isAudio) buildAudioArgs(excludedSmallFileMaxSize,null,excludedIds,11)
                     else arrayOf(excludedSmallFileMaxSize.toString())
                 }

                }

                else -> {
                    // Unknown filter values return a null selection and null args, so neither the
                    // size nor the type exclusions apply.
                    fileSizeCondition = null
                    mimeTypeArg = null
                }
            }

            return Pair(fileSizeCondition, mimeTypeArg)
        }

        // noSizeFilter bit 1 clear: selector paired with the size range; bit 2 clear: selector alone
        private fun buildOrSelection(
            excludedIds: Set<Int>,
            mimeTypeConditionWithoutSize: String,
            mimeTypeConditionWithSize: String,
            mimeTypeCondition: String, noSizeFilter: Int,
        ): String? {
            // Examples: flag 1 sets only includeMimeTypeCondition, giving bare selector pieces.
            // Flag 2 sets only includeMimeTypeWithoutSize, giving selector AND range. Flag 3 sets
            // neither, giving selector AND the single bound.
            val         includeMimeTypeWithoutSize = (noSizeFilter and 1) == 0
            val         includeMimeTypeCondition = (noSizeFilter and 2) == 0
            // Positions that stand for two MIME types get a second entry, so the selection has one
            // piece for each type that buildDocumentArgs emits. These are 3, 6 and 7 on API 29 and
            // later, and 2, 4 and 5 before. The added numbers only raise the count; their values
            // are never read.
            val mutable =
                if (SystemApiUtils.isApi29OrLater()) {
                    buildList<Int> {
                        excludedIds.forEach { idbase ->
                            when (idbase) {
                                3 -> {
                                    add(3)
                                    add(30)
                                }

                                6 -> {
                                    add(6)
                                    add(60)
                                }

                                7 -> {
                                    add(7)
                                    add(70)
                                }

                                else -> add(idbase)
                            }
                        }
                    }
                } else {
                    buildList<Int> {
                        excludedIds.forEach { idbase ->
                            when (idbase) {
                                2 -> {
                                    add(2)
                                    add(20)
                                }

                                4 -> {
                                    add(4)
                                    add(40)
                                }

                                5 -> {
                                    add(5)
                                    add(50)
                                }

                                else -> add(idbase)
                            }
                        }
                    }
                }
             val mutableSet = mutable.toSet()
            val mimeTypeAndSizeCondition = "$mimeTypeConditionWithoutSize AND $mimeTypeConditionWithSize"
            val mimeTypeAndCondition = "$mimeTypeConditionWithoutSize AND $mimeTypeCondition"
            // With no types the result is null when bare selector pieces were asked for, otherwise
            // the bare size fragment. This matches what the args builders return for an empty set.
            if (mutableSet.isEmpty()) {
                if (includeMimeTypeCondition) return null
                return if (includeMimeTypeWithoutSize) {
                    mimeTypeConditionWithSize
                } else {
                    mimeTypeCondition
                }
            }
            val sb = StringBuilder()
            // Every piece is the same text, so only their number has to match the args. Pieces are
            // joined with OR, and SQL binds AND tighter than OR, so each type keeps its own size
            // condition.
            mutableSet.forEachIndexed { index, _ ->
                if (includeMimeTypeCondition) {
                    sb.append(mimeTypeConditionWithoutSize)
                } else {
                    if (includeMimeTypeWithoutSize) {
                        sb.append(mimeTypeAndSizeCondition)
                    } else {
                        sb.append(mimeTypeAndCondition)
                    }
                }
                if (index < mutableSet.size - 1) { // Don't add after the last one
                    sb.append(" OR ")
                }
            }
            return sb.toString()
        }

        /**
         * Uses the same shapes and flags as buildOrSelection, but makes one piece per index with
         * no expansion, joined by AND, so a row must pass every 'mime_type!=?' piece. Example: two
         * image types with flag 2 give 'mime_type!=? AND (_size < ? OR _size > ?) AND mime_type!=?
         * AND (_size < ? OR _size > ?)', six placeholders.
         */
        private fun buildAndSelection(
            excludedIds: Set<Int>,
            mimeTypeConditionWithoutSize: String,
            mimeTypeConditionWithSize: String,
            mimeTypeCondition: String, noSizeFilter: Int,
        ): String? {
            val         includeMimeTypeWithoutSize = (noSizeFilter and 1) == 0
            val         includeMimeTypeCondition = (noSizeFilter and 2) == 0

            val mimeTypeAndSizeCondition = "$mimeTypeConditionWithoutSize AND $mimeTypeConditionWithSize"
            val mimeTypeAndCondition = "$mimeTypeConditionWithoutSize AND $mimeTypeCondition"
            if (excludedIds.isEmpty()) {
                if (includeMimeTypeCondition) return null
                return if (includeMimeTypeWithoutSize) {
                    mimeTypeConditionWithSize
                } else {
                    mimeTypeCondition
                }
            }
            val sb = StringBuilder()
            excludedIds.forEachIndexed { index, _ ->
                if (includeMimeTypeCondition) {
                    sb.append(mimeTypeConditionWithoutSize)
                } else {
                    if (includeMimeTypeWithoutSize) {
                        sb.append(mimeTypeAndSizeCondition)
                    } else {
                        sb.append(mimeTypeAndCondition)
                    }
                }
                if (index < excludedIds.size - 1) { // Don't add after the last one
                    sb.append(" AND ")
                }
            }
            return sb.toString()
        }

        // sizeIndex bit 1 clear: both sizes per type; bit 2 clear: types only; bits 4 and 8 drop the sizes
        private fun buildDocumentArgs(
            size: Long?,
            secondSize: Long?, excludedIds: Set<Int>, sizeIndex: Int
        ): Array<String>? {
            // Examples of sizeIndex: 13 keeps only the types. 2 gives type, size and secondSize
            // for each entry. 11 drops secondSize through bit 8 and, with bit 1 set, gives type
            // and size for each entry.
            val includeMimeType = (sizeIndex and 2) == 0
            val include = (sizeIndex and 1) == 0
            val extsize: Long? = if ((sizeIndex and 4) != 0) null else size
            val extSecondSize: Long? = if ((sizeIndex and 8) != 0) null else secondSize
            val zipMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension("zip")
            val apk = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk")
            // The set keeps insertion order, and that order defines what each index means. On API
            // 29 and later: 0 pdf, 1 text/plain, 2 the apk type, 3 msword, 4 text/rtf, 5 the zip
            // type, 6 ms-excel, 7 ms-powerpoint. Before that: 0 pdf, 1 text/plain, 2 msword, 3 the
            // zip type, 4 ms-excel, 5 ms-powerpoint.
            val mmimeType = if (SystemApiUtils.isApi29OrLater()) {
                mutableSetOf("application/pdf", "text/plain", apk.toString(), "application/msword").apply {
                    if (SystemApiUtils.isApi29OrLater()) {
                        add("text/rtf")
                    }
                    add(zipMime.toString())
                    add("application/vnd.ms-excel")
                    add("application/vnd.ms-powerpoint")
                }
            } else {
                mutableSetOf(
                    "application/pdf", "text/plain", "application/msword", zipMime.toString(),
                    "application/vnd.ms-excel", "application/vnd.ms-powerpoint"
                )
            }
            val oldDocsMimeType = mmimeType.toTypedArray()

            val mutableArgs = mutableListOf<String>()
            // The msword, ms-excel and ms-powerpoint positions add both the legacy type and its
            // openxmlformats type, which matches the doubled entries in buildOrSelection. Any
            // other position takes its entry from the list above. Being a set, a type that comes
            // up twice is sent only once.
            val mutable =
                if (SystemApiUtils.isApi29OrLater()) {
                    buildSet<String> {
                        excludedIds.forEach { id ->
                            when (id) {
                                3 -> {
                                    add("application/msword")
                                    add("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                                }

                                6 -> {
                                    add("application/vnd.ms-excel")
                                    add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                                }

                                7 -> {
                                    add("application/vnd.ms-powerpoint")
                                    add("application/vnd.openxmlformats-officedocument.presentationml.presentation")
                                }

                                else -> {
                                    add(oldDocsMimeType[id])
                                }
                            }
                        }
                    }
                } else {
                    buildSet<String> {
                        excludedIds.forEach { id ->
                            when (id) {
                                2 -> {
                                    add("application/msword")
                                    add("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                                }

                                4 -> {
                                    add("application/vnd.ms-excel")
                                    add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                                }

                                5 -> {
                                    add("application/vnd.ms-powerpoint")
                                    add("application/vnd.openxmlformats-officedocument.presentationml.presentation")
                                }

                                else -> {
                                    add(oldDocsMimeType[id])
                                }
                            }
                        }
                    }
                }

            // With no types the args are null for type-only requests. Otherwise they are just the
            // sizes: both when bit 1 is clear and secondSize survived, else size alone.
            if (excludedIds.isEmpty()) {

                if (includeMimeType) {
                    return null
                }
                if (include && extSecondSize != null) {
                    return arrayOf(
                        extsize.toString(),
                        extSecondSize.toString()
                    )
                }
                return arrayOf(extsize.toString())
            }

            // Entries come out in the set's insertion order, each as a type alone or as a type
            // followed by its sizes: three or two strings per entry.
            for (mime in mutable) {
                if (includeMimeType) {
                    mutableArgs.add(mime)
                } else {
                    if (include && extSecondSize != null) {
                        mutableArgs.add(mime)
                        mutableArgs.add(extsize.toString())
                        mutableArgs.add(extSecondSize.toString())
                    } else {
                        mutableArgs.add(mime)
                        mutableArgs.add(extsize.toString())
                    }
                }
            }
            return mutableArgs.toTypedArray()
        }
        /**
         * Handles the flags as buildDocumentArgs does, but each index is a direct position in the
         * image type list: 0 jpeg, 1 bmp, 2 dng, 3 png, 4 gif, and 5 photoshop on API 29 and later
         * only. Indices must lie within that list.
         */
        private fun buildImageArgs(
            size: Long?,
            secondSize: Long?, excludedIds: Set<Int>, sizeIndex: Int
        ): Array<String>? {
            val includeMimeType = (sizeIndex and 2) == 0
            val include = (sizeIndex and 1) == 0
             val  extsize: Long? = if ((sizeIndex and 4) != 0) null else size
             val  extSecondSize: Long? = if ((sizeIndex and 8) != 0) null else secondSize
            val mutableSet =
                mutableSetOf(
                "image/jpeg", "image/x-ms-bmp", "image/x-adobe-dng",
                "image/png", "image/gif"
            ).apply {
                if (SystemApiUtils.isApi29OrLater()) {
                    add("image/x-photoshop")
                }
            }
            val mutableimg = mutableSet.toTypedArray()

            val mutableArgs = mutableListOf<String>()

            if (excludedIds.isEmpty()) {

                if (includeMimeType) {
                    return null
                }
                if (include && extSecondSize != null) {
                    return arrayOf(
                        extsize.toString(),
                        extSecondSize.toString()
                    )
                }
                return arrayOf(extsize.toString())
            }

            for (id in excludedIds) {
                if (includeMimeType) {
                    mutableArgs.add(mutableimg[id])
                } else {
                    if (include && extSecondSize != null) {
                        mutableArgs.add(mutableimg[id])
                        mutableArgs.add(extsize.toString())
                        mutableArgs.add(extSecondSize.toString())
                    } else {
                        mutableArgs.add(mutableimg[id])
                        mutableArgs.add(extsize.toString())
                    }
                }
            }
            return mutableArgs.toTypedArray()
        }
        /**
         * Order matters here. On API 29 and later wmv is inserted first, so index 0 is wmv and avi
         * is 1. Before that, index 0 is avi. Stored indices must follow the running platform's
         * order.
         */
        private fun buildVideoArgs(
            size: Long?,
            secondSize: Long?, excludedIds: Set<Int>, sizeIndex: Int
        ): Array<String>? {
            val includeMimeType = (sizeIndex and 2) == 0
            val include = (sizeIndex and 1) == 0
            val  extsize: Long? = if ((sizeIndex and 4) != 0) null else size
             val  extSecondSize: Long? = if ((sizeIndex and 8) != 0) null else secondSize
            val mutableSet = mutableSetOf<String>()
            val mutableSet2 =
                mutableSetOf("video/avi", "video/mp4", "video/x-matroska", "video/webm")
            if (SystemApiUtils.isApi29OrLater()) {
                mutableSet.add("video/x-ms-wmv")
            }
            mutableSet.addAll(mutableSet2)
            val mutableVideo = mutableSet.toTypedArray()

            val mutableArgs = mutableListOf<String>()
            if (excludedIds.isEmpty()) {
                if (includeMimeType) {
                    return null
                }
                if (include && extSecondSize != null) {
                    return arrayOf(
                        extsize.toString(),
                        extSecondSize.toString()
                    )
                }
                return arrayOf(extsize.toString())
            }

            for (id in excludedIds) {
                if (includeMimeType) {
                    mutableArgs.add(mutableVideo[id])
                } else {
                    if (include && extSecondSize != null) {
                        mutableArgs.add(mutableVideo[id])
                        mutableArgs.add(extsize.toString())
                        mutableArgs.add(extSecondSize.toString())
                    } else {
                        mutableArgs.add(mutableVideo[id])
                        mutableArgs.add(extsize.toString())
                    }
                }
            }

            return mutableArgs.toTypedArray()
        }

        /**
         * Handles the flags as the other args builders do. The indices address audio/mpeg,
         * audio/x-wav and the platform's type for ogg, in that order.
         */
        private fun buildAudioArgs(
            size: Long?,
            secondSize: Long?, excludedIds: Set<Int>, sizeIndex: Int
        ): Array<String>? {
            val includeMimeType = (sizeIndex and 2) == 0
            val include = (sizeIndex and 1) == 0
             val  extsize: Long? = if ((sizeIndex and 4) != 0) null else size
             val  extSecondSize: Long? = if ((sizeIndex and 8) != 0) null else secondSize
            val getExtension  = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ogg")
            val audioMimeTypes = mutableSetOf("audio/mpeg", "audio/x-wav", getExtension.toString())
            val mutableaudo = audioMimeTypes.toTypedArray()

            val mutableArgs = mutableListOf<String>()

            if (excludedIds.isEmpty()) {

                if (includeMimeType) {
                    return null
                }
                if (include && extSecondSize != null) {
                    return arrayOf(
                        extsize.toString(),
                        extSecondSize.toString()
                    )
                }
                return arrayOf(extsize.toString())
            }

            for (id in excludedIds) {
                if (includeMimeType) {
                    mutableArgs.add(mutableaudo[id])
                } else {
                    if (include && extSecondSize != null) {
                        mutableArgs.add(mutableaudo[id])
                        mutableArgs.add(extsize.toString())
                        mutableArgs.add(extSecondSize.toString())
                    } else {
                        mutableArgs.add(mutableaudo[id])
                        mutableArgs.add(extsize.toString())
                    }
                }
            }

            return mutableArgs.toTypedArray()
        }

        /** Whether the device runs Android 10 (API 29) or later, where MediaStore's types and paths differ. */
        @JvmStatic
        public fun isApi29OrLater(): Boolean = SystemApiUtils.isApi29OrLater()

        /** MediaStore's external images collection. */
        public val imagesUri: Uri get() = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        /** MediaStore's external videos collection. */
        public val videoUri: Uri get() = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        /** MediaStore's external audio collection. */
        public val audioUri: Uri get() = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        /** MediaStore's external files collection (documents and every other file). */
        public val filesUri: Uri get() = android.provider.MediaStore.Files.getContentUri("external")

        /**
         * Sorts the files of one group in place: by [primary] (ascending when [primaryAscending]),
         * ties by [secondary]. COUNT and SIZE order files by size, DATE by modification time. A
         * list of fewer than two files is left as it is.
         */
        public fun sort(
            list: List<AllFileDetailsData>,
            primary: app.media2.SelectionLimitType,
            primaryAscending: Boolean,
            secondary: app.media2.SelectionLimitType,
            secondaryAscending: Boolean
        ) {
            // A list that is not a MutableList is left unsorted, with no error.
            if (list.size > 1 && list is MutableList<AllFileDetailsData>) {
                list.sortWith(app.media2.fileComparator(primary, primaryAscending, secondary, secondaryAscending))
            }
        }

        public fun setAppLocale(context: Context, mLocale: String?) {
            // Applies app-wide through AppCompat. The text is read as comma-separated language
            // tags such as "en-US,fr".
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(mLocale))
        }

        /**
         * Throws NameNotFoundException when no package of that name is installed. Otherwise it
         * returns the signatures the platform reports in PackageInfo.signatures.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        public fun getSignatures(
            packageManager: PackageManager,
            packageName: String,
        ): Array<Signature> {
            val info = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )
            return info.signatures
        }

        /**
         * A plain type check on the sequence itself. No span inside the text is inspected.
         */
        public fun isCustomSpan(sequence: CharSequence): Boolean {
            return sequence is B1.f_2
        }

        /**
         * Checks only the last path segment, ignoring case: "A.CLASS" gives false, while
         * "A.classes" and "x.class/y" give true.
         */
        public fun isNotClassFile(path: Path): Boolean {
            return !path.name.endsWith(".class", ignoreCase = true)
        }

        /**
         * Uses double-checked creation. The first call builds the holder with the given context
         * and stores it in GoogleConsentManagerHolder.instance. Later calls return that stored
         * holder, whatever context they pass.
         */
        public fun getHelper(context: Context): GoogleConsentManagerHolder {
            return GoogleConsentManagerHolder.instance ?: synchronized(this) {
                GoogleConsentManagerHolder.instance ?: run {
                    val helper = GoogleConsentManagerHolder(context)
                    GoogleConsentManagerHolder.instance = helper
                    helper
                }
            }
        }

        /**
         * Returns the stored AppDatabase when one exists. Otherwise, under the companion's lock,
         * it builds one from the application context, so no activity is retained, and adds the
         * given migration. The result is stored in AppDatabase.instance for later calls.
         */
        public fun getDatabase(context: Context): AppDatabase {
            return AppDatabase.instance ?: synchronized(this) {
                val instance = try {
                    Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java, "DuplicateCleanerRoomDb"
                    )
                        .addMigrations(AppDatabase.migration)
                        .build()
                } catch (e: Exception) {

                    // If the first build throws, the database is built again with
                    // fallbackToDestructiveMigrationFrom(1). That lets Room recreate the database,
                    // losing its data, when an upgrade from version 1 has no migration path.
                    Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java, "DuplicateCleanerRoomDb"
                    ).addMigrations(AppDatabase.migration)
                        .fallbackToDestructiveMigrationFrom(1)
                        .build()
                }
                AppDatabase.instance = instance
                instance
            }
        }

    }

    private fun discard(value: Any?) {}

    /**
     * Each call returns a new, empty ArrayList.
     */
    override fun f(): Any {
        return ArrayList<Any>()
    }

    /**
     * Passes configuration's fields a to e, in that order, to B2.j_2's constructor.
     */
    override fun b(configuration: A2.d_2): A2.f_2 {
        return B2.j_2(configuration.a, configuration.b, configuration.c, configuration.d, configuration.e)
    }


    /** The MediaStore selection of scan [index] with the user's exclusions (the companion's buildQuery). */
    public fun buildQuery(sh: AppPreferences, context: Context, index: Int): Pair<String?, Array<String>?> =
        Companion.buildQuery(sh, context, index)

    /** [bytes] as a short, locale-formatted size such as "1.2 MB" (the companion's formatSize). */
    public fun getFormattedFileSize(context: Context, bytes: Long): String = Companion.formatSize(context, bytes)

    /** Finishes [activity] one second later without an exit animation (the companion's postDelayedAction); nothing without one. */
    public fun postDelayedAction(activity: Activity?) {
        if (activity != null) Companion.postDelayedAction(activity)
    }
}
