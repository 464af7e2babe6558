/*
 * Extension members that give MainViewModel's and MediaUtils' companions the names the scans and
 * trash jobs call, mostly as one-line forwards. Several flags are private file-level states, so
 * each exists once per process and every getter returns that same instance. groupFiles is the only
 * real algorithm here: it buckets files by hash or by size in first-seen order.
 * setOtherItemsSelected rewrites a flat list's selection and its summary in one pass.
 */
package app.scan

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.item.AllFileDetailsData
import app.item.MainClass
import app.media.MediaUtils
import app.media2.MainViewModel
import app.ui3.AppPreferences
import app.ui3.StorageInfo
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The shared view-model members the scans and the trash jobs reach on MainViewModel's companion
 * (also imported as viewmodel.MainActivityViewModel) and on MediaUtils, under the names they use.
 */

/** The audio scan's rescan flag: raised when its filters change (MainViewModel.isPhotoClearPending). */
val MainViewModel.Companion.photoClearPending: MutableState<Boolean>
    get() = MainViewModel.isPhotoClearPending

/** The video scan's rescan flag (MainViewModel.isVideoClearPending). */
val MainViewModel.Companion.forceVideoRescan: MutableState<Boolean>
    get() = MainViewModel.isVideoClearPending

/**
 * This is created once at load and nothing here writes it, so once set it stays set until a caller
 * clears it.
 */
private val videoScanFinishedState = mutableStateOf(false)

/** Set when a video scan published its groups. */
val MainViewModel.Companion.isVideoScanFinished: MutableState<Boolean>
    get() = videoScanFinishedState

/**
 * Like the video flag, this is a single shared instance that only callers write.
 */
private val scanResultReadyState = mutableStateOf(false)

/** Set when the blurry scan published its result. */
val MainViewModel.Companion.isScanResultReady: MutableState<Boolean>
    get() = scanResultReadyState

/**
 * isSearchVisible and getIsSearchVisible both return this one instance.
 */
private val searchVisibleState = mutableStateOf(false)

/** Whether the result screens offer their search (set after a trash move). */
val MainViewModel.Companion.isSearchVisible: MutableState<Boolean>
    get() = searchVisibleState

/** [isSearchVisible] by its getter name. */
@JvmName("isSearchVisibleState")
fun MainViewModel.Companion.getIsSearchVisible(): MutableState<Boolean> = searchVisibleState

/**
 * A StateFlow keeps only the latest text, so a collector that starts late still sees the last size
 * posted.
 */
private val serviceStatus = MutableStateFlow("")

/** The recycle bin's size text the trash and restore services post when they finish. */
val MainViewModel.Companion.serviceStatusText: MutableStateFlow<String>
    get() = serviceStatus

/** The file helper the trash jobs format and update through, by its getter name: MediaUtils' companion. */
@JvmName("fileActionHelperOf")
fun MainViewModel.Companion.getFileActionHelper(): MediaUtils.Companion = MediaUtils

/** [MediaUtils.formatSize] under the loader's name. */
fun MediaUtils.Companion.getFormattedFileSize(context: Context, bytes: Long): String =
    MediaUtils.formatSize(context, bytes)

/** Publishes the selection summary of a flat file list ([MediaUtils.updateSelectionSummary]). */
fun MainViewModel.Companion.updateSelectionSummary(
    context: Context,
    files: SnapshotStateList<AllFileDetailsData>,
    updateUi: Boolean
) = MediaUtils.updateSelectionSummary(context, files, updateUi)

/** Clears the selection summary before a fresh scan (the video scan's name for MainViewModel.clearSavedGroups). */
fun MainViewModel.Companion.clearDeleteSummary(context: Context) =
    MediaUtils.updateDeleteSummary(context, SnapshotStateList())

/** Creates the scan notification channel ([MediaUtils.createNotificationChannel2]). */
fun MainViewModel.Companion.createNotificationChannel2(context: Context) =
    MediaUtils.createNotificationChannel2(context)

/** The MediaStore selection of scan [type] (0 images, 1 audio, 2 video) with the user's exclusions. */
fun MainViewModel.Companion.getSortOrder(prefs: AppPreferences, context: Context, type: Int): Pair<String?, Array<String>?> =
    MediaUtils.buildQuery(prefs, context, type)

/** The video scan's name for [getSortOrder]. */
fun MainViewModel.Companion.buildMediaQuery(prefs: AppPreferences, context: Context, type: Int): Pair<String?, Array<String>?> =
    MediaUtils.buildQuery(prefs, context, type)

/** Counts the rows of a scan query and returns the count with an open cursor ([MediaUtils.queryCount]). */
fun MainViewModel.Companion.queryMedia(
    type: Int,
    resolver: ContentResolver,
    query: Pair<String?, Array<String>?>,
    uri: Uri
): Pair<Int, Cursor?> = MediaUtils.queryCount(type, resolver, query, uri)

/** The video scan's name for [queryMedia]. */
fun MainViewModel.Companion.queryCount(
    type: Int,
    resolver: ContentResolver,
    query: Pair<String?, Array<String>?>,
    uri: Uri
): Pair<Int, Cursor?> = MediaUtils.queryCount(type, resolver, query, uri)

/** The photo scan's name for [MediaUtils.queryCount]. */
fun MediaUtils.Companion.getItemCountAndCursor(
    type: Int,
    resolver: ContentResolver,
    query: Pair<String?, Array<String>?>,
    uri: Uri
): Pair<Int, Cursor?> = MediaUtils.queryCount(type, resolver, query, uri)

/** Groups files by content hash ([byHash]) or byte size, in first-seen order. */
fun <T : AllFileDetailsData> MainViewModel.Companion.groupDuplicates(
    items: List<T>,
    byHash: Boolean
): LinkedHashMap<String, MutableList<T>> = groupFiles(items, byHash)

/** The video scan's name for [groupDuplicates]. */
fun <T : AllFileDetailsData> MainViewModel.Companion.scanImageGroupSet(
    items: List<T>,
    byHash: Boolean
): LinkedHashMap<String, MutableList<T>> = groupFiles(items, byHash)

/** The blurry scan's name for [groupDuplicates]. */
fun <T : AllFileDetailsData> MediaUtils.Companion.groupByHash(
    items: List<T>,
    byHash: Boolean
): LinkedHashMap<String, MutableList<T>> = groupFiles(items, byHash)

/**
 * Keys are either the hash text or the size printed as decimal text. LinkedHashMap keeps keys in
 * first-seen order, and each bucket keeps input order.
 */
internal fun <T : AllFileDetailsData> groupFiles(items: List<T>, byHash: Boolean): LinkedHashMap<String, MutableList<T>> {
    val groups = LinkedHashMap<String, MutableList<T>>()
    for (item in items) {
        // When byHash is false only byteSize counts, so files of equal size but different content
        // share a bucket until they are hashed.
        val key = if (byHash) item.hashValue else item.byteSize.toString()
        // For example, files of 10, 20 and 10 bytes give "10" → [first, third] and "20" →
        // [second]. Singletons stay in the map, so callers must drop groups smaller than two
        // themselves.
        groups.getOrPut(key) { ArrayList() }.add(item)
    }
    return groups
}

/** The folder scan's rescan flag (MainViewModel.isFolderClearPending). */
val MediaUtils.Companion.isFolderClearPending: MutableState<Boolean>
    get() = MainViewModel.isFolderClearPending

private val scanCompletedState = mutableStateOf(false)

/** Set when the folder scan published its groups. */
val MediaUtils.Companion.isScanCompleted: MutableState<Boolean>
    get() = scanCompletedState

/** The primary storage root the blurry scan keeps its files under. */
val StorageInfo.storageRootPath: String
    get() = storagePath

/** Sets the text a flow holds (its value). */
fun MutableStateFlow<String>.setText(text: String) {
    // A plain setter for Java-style call sites; StateFlow emits nothing when the new text equals
    // the current one.
    value = text
}

/** Sets the file's hash key ([AllFileDetailsData.hashValue]) by its setter name. */
fun AllFileDetailsData.setHashValue(hash: String) {
    // This lets Java-style call sites set the key that groupFiles reads when grouping by hash.
    hashValue = hash
}

/**
 * The flat "Other" lists' select-all (thumbnails, blurry photos): [deleteListOthers] holds all of
 * [mainListOthers] or nothing, every file's selection follows [selectAll], and the selection
 * summary is rebuilt.
 */
fun MainViewModel.setOtherItemsSelected(
    isFromSelectAll: Boolean,
    selectAll: Boolean,
    context: Context,
    deleteListOthers: SnapshotStateList<AllFileDetailsData>,
    mainListOthers: SnapshotStateList<AllFileDetailsData>
) {
    // Clearing first keeps a repeated select-all from adding the same files twice.
    deleteListOthers.clear()
    if (selectAll) {
        deleteListOthers.addAll(mainListOthers)
    }
    // Each file's own selected state is set too, so the list's checkboxes match the delete list.
    mainListOthers.forEach { it.selected.value = selectAll }
    // The summary is computed from deleteListOthers, which is empty after a deselect.
    MediaUtils.updateSelectionSummary(context, deleteListOthers, false)
    // isAllSelected follows isFromSelectAll, not selectAll, so the two can differ.
    isAllSelected.value = isFromSelectAll
}

/** [MediaUtils.updateMediaItem] for a media collection that may be unknown: then the Files collection. */
suspend fun MediaUtils.Companion.updateMediaItem(
    context: Context,
    item: AllFileDetailsData,
    resolver: ContentResolver,
    uri: Uri?,
    path: String
) = MediaUtils.updateMediaItem(context, item, resolver, uri ?: android.provider.MediaStore.Files.getContentUri("external"), path)
