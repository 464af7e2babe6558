/*
 * Two grouped duplicate scans share one driver, GroupScanStates. Each scan function builds the
 * driver with its category's rescan flag and group list type, then passes a scan lambda to run.
 * run either replays the stored groups, or resets the state and, when storage is mounted, invokes
 * the lambda. The lambda collects candidate files, calls begin with their count, reports progress
 * through one callback in every phase, and ends with publish, which groups by content hash and
 * stops the service.
 */
package app.scan

import android.content.Context
import android.os.Environment
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.item.AllFileDetailsData
import app.item.MainClass
import app.item.MediaType
import app.media.MediaUtils
import app.media2.MainViewModel
import app.ui3.AppPreferences
import app.ui3.StorageInfo
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The duplicate-documents scan, run by the scan connection for ScanType.WADocs with the same
 * state holders as the photo scan (ScanImagesJob): MediaStore documents (the document types the
 * user keeps, by MediaUtils.buildQuery) with equal name, type and size are content-hashed, and
 * files with equal hashes become "ListTypeGroupByDocs" groups with every copy but the first
 * preselected. Without a pending rescan (isDocsClearPending) the earlier groups are shown again.
 */
suspend fun DocumentScanContinuation(
    scanningState: MutableStateFlow<Boolean>,
    hasItemsState: MutableStateFlow<Boolean>,
    loadingState: MutableStateFlow<Boolean>,
    progressState: MutableStateFlow<Int>,
    totalState: MutableStateFlow<Int>,
    runningState: MutableStateFlow<Boolean>,
    prefs: AppPreferences,
    scanningFlag: MutableState<Boolean>,
    finishedFlag: MutableState<Boolean>,
    allSelectedFlag: MutableState<Boolean>,
    context: Context,
    scanService: ImageScanService,
    items: SnapshotStateList<MainClass>,
    savedList: SnapshotStateList<MainClass>
) {
    val states = GroupScanStates(
        scanningState, hasItemsState, loadingState, progressState, totalState, runningState,
        scanningFlag, finishedFlag, allSelectedFlag, context, scanService, items, savedList,
        MainViewModel.isDocsClearPending, "ListTypeGroupByDocs"
    )
    states.run {
        // This is the selection for the document query; the type number is passed unchanged to
        // both the query builder and the count query.
        val selection = MediaUtils.buildQuery(prefs, context, 3)
        // The count comes back with the open cursor. The use block below closes it, and a null
        // cursor just leaves the file list empty.
        val (count, cursor) = MediaUtils.queryCount(3, context.applicationContext.contentResolver, selection, StorageInfo.filesUri)
        begin(count)
        // One progress callback serves both the cursor loop and the hashing step; the IntRef boxes
        // count for it.
        val onFile = ProgressUpdater(1, progressState, Ref.IntRef().apply { element = count })
        val files = ArrayList<AllFileDetailsData>()
        cursor?.use { c ->
            val sizeIndex = c.getColumnIndexOrThrow("_size")
            val pathIndex = c.getColumnIndexOrThrow("_data")
            val idIndex = c.getColumnIndexOrThrow("_id")
            // runningState is checked on every row, so a stopped scan keeps only the rows it has
            // read so far.
            while (runningState.value && c.moveToNext()) {
                // Rows without size or path text are skipped. A path must name a regular file
                // under the storage root, and the prefix is matched case-insensitively.
                val size = c.getString(sizeIndex) ?: continue
                val path = c.getString(pathIndex) ?: continue
                val file = File(path)
                if (file.isFile && path.startsWith(StorageInfo.storagePath, true)) {
                    files.add(
                        AllFileDetailsData(
                            listType = "ListTypeOnlyGridDocs",
                            title_file = file.name,
                            hashValue_file = "${file.name}-${file.extension}-$size",
                            path_file = path,
                            byteSize = size.toLongOrNull() ?: file.length(),
                            mediaId = c.getLong(idIndex),
                            fileType = MediaType.DOCUMENT
                        )
                    )
                }
                // Progress follows the cursor position, whether or not the row was kept.
                onFile(c.position)
            }
        }
        val candidates = ImageScanService.computeHashesAsync(scanService, context, files, null)
        // Hashing reports through the same onFile, so progress keeps rising in one bar.
        val hashed = ImageScanService.processInChunks(candidates, com.bumptech.glide.c_2.T(count), scanService::getHashNew, onFile)
        publish(count, hashed)
    }
}

/**
 * The WhatsApp / other media duplicates scan, run by the scan connection for ScanType.WPStatuses
 * with the same state holders as the photo scan: the files in WhatsApp's media folders (without
 * the media types the user excluded) with equal byte size are loaded with their dates, sizes and
 * content hashes ([MediaItemLoader]), and files with equal hashes become "ListTypeGroupByWhatsApp"
 * groups with every copy but the first preselected. Without a pending rescan
 * (isWhatsAppClearPending) the earlier groups are shown again.
 */
suspend fun WhatsAppMediaScanContinuation(
    scanningState: MutableStateFlow<Boolean>,
    hasItemsState: MutableStateFlow<Boolean>,
    loadingState: MutableStateFlow<Boolean>,
    progressState: MutableStateFlow<Int>,
    totalState: MutableStateFlow<Int>,
    runningState: MutableStateFlow<Boolean>,
    prefs: AppPreferences,
    scanningFlag: MutableState<Boolean>,
    finishedFlag: MutableState<Boolean>,
    allSelectedFlag: MutableState<Boolean>,
    context: Context,
    scanService: ImageScanService,
    items: SnapshotStateList<MainClass>,
    savedList: SnapshotStateList<MainClass>
) {
    val states = GroupScanStates(
        scanningState, hasItemsState, loadingState, progressState, totalState, runningState,
        scanningFlag, finishedFlag, allSelectedFlag, context, scanService, items, savedList,
        MainViewModel.isWhatsAppClearPending, "ListTypeGroupByWhatsApp"
    )
    states.run {
        // The excluded kinds are stored as indexes in the order the exclude lists use.
        val kinds = listOf(MediaType.IMAGE, MediaType.AUDIO, MediaType.VIDEO, MediaType.DOCUMENT)
        // Indexes map onto kinds by position, so [0, 2] excludes images and videos; indexes
        // outside 0–3 are dropped.
        val excluded = prefs.getSelectedFilters(context).mapNotNull { kinds.getOrNull(it) }
        val root = StorageInfo.storagePath
        // Both media folder locations are walked. A folder that does not exist contributes
        // nothing, since only regular files pass the filter.
        val mediaFolders = listOf(
            File(root, "WhatsApp/Media"),
            File(root, "Android/media/com.whatsapp/WhatsApp/Media")
        )
        val found = ArrayList<File>()
        for (folder in mediaFolders) {
            // Dot-named files and empty files are skipped, as are files of a kind the user
            // excluded.
            folder.walkTopDown()
                .filter { it.isFile && !it.name.startsWith(".") && it.length() > 0 }
                .filter { whatsAppMediaType(it) !in excluded }
                .forEach { found.add(it) }
        }
        val count = found.size
        begin(count)
        // The same callback advances progress while the entries are built, and again from each
        // loader.
        val onFile = StepCounter(count, progressState, 1, 0)
        // Entries carry no hash yet; only files in groups of equal size are later loaded and
        // hashed.
        val files = found.mapIndexed { index, file ->
            val type = whatsAppMediaType(file)
            onFile.invoke(index)
            AllFileDetailsData(
                listType = "ListTypeOnlyGridWhatsApp",
                title_file = file.name,
                path_file = file.path,
                byteSize = file.length(),
                fileType = type
            )
        }
        // Only files sharing their byte size can be copies of each other.
        val candidates = groupFiles(files, false).values.filter { it.size > 1 }
        val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        val appContext = context.applicationContext
        // coroutineScope waits for every chunk. Each chunk of size groups is flattened and loaded
        // on IO with its chunk index. If one chunk fails, the others are cancelled and the failure
        // is thrown here.
        val loaded = coroutineScope {
            candidates.chunked(com.bumptech.glide.c_2.T(count)).mapIndexed { index, chunk ->
                async(Dispatchers.IO) {
                    MediaItemLoader(chunk.flatten(), dateFormat, appContext, scanService, { i -> onFile.invoke(i) }, index).load(this)
                }
            }.awaitAll().flatten()
        }
        publish(count, loaded)
    }
}

/** The media kind of a WhatsApp file, from its folder and extension. */
private fun whatsAppMediaType(file: File): MediaType {
    // Only the immediate parent folder's name is checked, case-insensitively and before the
    // extension. A .mp4 in a folder whose name contains "Sticker" is therefore IMAGE, and a name
    // holding both "Image" and "Video" matches the first rule.
    val folder = file.parentFile?.name.orEmpty()
    return when {
        folder.contains("Image", true) || folder.contains("Sticker", true) -> MediaType.IMAGE
        folder.contains("Video", true) || folder.contains("Animated", true) -> MediaType.VIDEO
        folder.contains("Audio", true) || folder.contains("Voice", true) -> MediaType.AUDIO
        folder.contains("Document", true) -> MediaType.DOCUMENT
        // Without a matching folder, the lower-cased extension decides, so "CLIP.MOV" is VIDEO.
        // Unknown extensions, and files without a parent, fall through to DOCUMENT.
        file.extension.lowercase(Locale.US) in listOf("jpg", "jpeg", "png", "webp", "gif") -> MediaType.IMAGE
        file.extension.lowercase(Locale.US) in listOf("mp4", "3gp", "mkv", "mov") -> MediaType.VIDEO
        file.extension.lowercase(Locale.US) in listOf("mp3", "opus", "aac", "m4a", "ogg", "wav") -> MediaType.AUDIO
        else -> MediaType.DOCUMENT
    }
}

/**
 * The state holders and the shared steps of the grouped file scans (documents, WhatsApp media),
 * as ScanImagesJob drives them: [replayOrReset] shows the earlier groups or resets for a fresh
 * scan, [begin] publishes the file count, [publish] builds and shows the groups and stops the
 * service. [pending] is the category's rescan flag and [groupListType] its groups' list type.
 */
internal class GroupScanStates(
    val scanningState: MutableStateFlow<Boolean>,
    val hasItemsState: MutableStateFlow<Boolean>,
    val loadingState: MutableStateFlow<Boolean>,
    val progressState: MutableStateFlow<Int>,
    val totalState: MutableStateFlow<Int>,
    val runningState: MutableStateFlow<Boolean>,
    val scanningFlag: MutableState<Boolean>,
    val finishedFlag: MutableState<Boolean>,
    val allSelectedFlag: MutableState<Boolean>,
    val context: Context,
    val scanService: ImageScanService,
    val items: SnapshotStateList<MainClass>,
    val savedList: SnapshotStateList<MainClass>,
    val pending: MutableState<Boolean>,
    val groupListType: String
) {
    /** Runs [scan] unless the earlier groups are shown again or the storage is not mounted. */
    suspend fun run(scan: suspend GroupScanStates.() -> Unit) {
        // This is the replay path: no rescan is pending and earlier groups exist. They are copied
        // to savedList and the summary is rebuilt. Progress and total both become the group count,
        // so the bar reads full. The service is then stopped without scanning.
        if (!pending.value && items.isNotEmpty()) {
            scanningState.value = true
            savedList.clear()
            savedList.addAll(items)
            MediaUtils.updateDeleteSummary(context, savedList)
            hasItemsState.value = true
            scanningFlag.value = true
            loadingState.value = true
            progressState.value = items.size
            finishedFlag.value = true
            totalState.value = items.size
            // This is true only when every group's selectedGroup is set.
            allSelectedFlag.value = items.size == items.count { it.selectedGroup.value }
            scanService.stopScanning(context)
            return
        }
        scanningState.value = false
        scanService.resetScanState(runningState, finishedFlag, totalState, progressState, hasItemsState, loadingState)
        // runningState is raised after the reset so that the scan loops, which test it, actually
        // run.
        runningState.value = true
        MediaUtils.createNotificationChannel2(context)
        scanningFlag.value = false
        // When storage is not mounted, the run ends before scanning: pending is cleared and
        // finishedFlag is raised, while the other holders keep their reset values.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            pending.value = false
            finishedFlag.value = true
            return
        }
        progressState.value = 0
        // scan runs with this driver as its receiver, which is how it reaches begin and publish.
        scan()
    }

    /** Publishes the number of files found; with none, the scan ends with an empty result. */
    fun begin(count: Int) {
        totalState.value = count
        finishedFlag.value = true
        // With zero files, the result is marked empty, pending is cleared and the service stops;
        // totalState and finishedFlag are set either way.
        if (count == 0) {
            hasItemsState.value = false
            loadingState.value = true
            pending.value = false
            scanService.stopScanning(context)
        }
    }

    /** Groups the hashed files by content hash and shows the groups of two or more. */
    suspend fun publish(count: Int, hashed: List<AllFileDetailsData>) {
        // A stopped scan publishes nothing and leaves pending set, so the next open scans again.
        if (!runningState.value || !ImageScanService.isScanning.value) return
        progressState.value = count
        // Progress shows full for 300 ms before the results replace the list.
        delay(300L)
        scanningState.value = true
        // A stable sort puts the largest groups first. Hashes A with 3 files, B with 1 and C with
        // 2 give A, then C; B is skipped below.
        val groups = groupFiles(hashed, true).values.sortedByDescending { it.size }
        val result = ArrayList<MainClass>()
        var groupId = 1
        for (group in groups) {
            if (group.size < 2) continue
            // In each group the first copy stays unselected and the rest are preselected. Group
            // ids run 1, 2, 3 in display order, because singletons never take an id.
            for (i in 1 until group.size) group[i].selected.value = true
            group[0].selected.value = false
            result.add(MainClass(groupListType, groupId++, group.toList(), group.size, mutableStateOf(true), group[0].byteSize))
        }
        // This is checked again after the delay and the grouping, so a stop in between leaves the
        // shown list untouched.
        if (!ImageScanService.isScanning.value) return
        savedList.clear()
        savedList.addAll(result)
        MediaUtils.updateDeleteSummary(context, savedList)
        hasItemsState.value = result.isNotEmpty()
        items.clear()
        items.addAll(result)
        scanningFlag.value = true
        loadingState.value = true
        progressState.value = totalState.value
        // With no groups, 0 equals 0, so an empty result counts as all selected.
        allSelectedFlag.value = items.size == items.count { it.selectedGroup.value }
        pending.value = false
        scanService.stopScanning(context)
    }
}
