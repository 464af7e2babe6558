/*
 * Finds duplicate videos on shared storage and publishes them as selectable groups through the
 * state holders it is given. When no rescan is forced and earlier results exist, a run only
 * replays them. Otherwise it queries MediaStore, builds one MediaItem per matching row, and hands
 * batches to ImageScanService for parallel processing. It then groups the processed items and
 * marks all but the first item of each group. Progress moves forward in steps during processing
 * and is then counted up to the video total. stopFlag and ImageScanService.isScanActive are
 * checked along the way, and a stopped scan leaves the earlier selectedItems in place.
 */
package app.scan

import android.content.Context
import android.database.Cursor
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService
import helper.MediaConstants
import helper.PreferenceHelper
import helper.ScanResultCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import model.MediaGroup
import model.MediaItem
import app.item.MediaType
import viewmodel.MainActivityViewModel
import java.io.File

class VideoScanCoroutine(
    private val selectedItems: SnapshotStateList<MediaGroup>,
    private val scanningState: MutableStateFlow<Boolean>,
    private val savedSelection: SnapshotStateList<MediaGroup>,
    private val context: Context,
    private val hasSelection: MutableStateFlow<Boolean>,
    private val isSelecting: MutableState<Boolean>,
    private val isDone: MutableStateFlow<Boolean>,
    private val progress: MutableStateFlow<Int>,
    private val isBusy: MutableState<Boolean>,
    private val allSelectedFlag: MutableState<Boolean>,
    private val scanService: ImageScanService,
    private val stopFlag: MutableStateFlow<Boolean>,
    private val totalCount: MutableStateFlow<Int>,
    private val prefsHelper: PreferenceHelper,
) {
    /** The video scan as the scan connection builds it, with the connection's state holders in its order. */
    constructor(
        scanningState: MutableStateFlow<Boolean>,
        hasSelection: MutableStateFlow<Boolean>,
        isDone: MutableStateFlow<Boolean>,
        progress: MutableStateFlow<Int>,
        totalCount: MutableStateFlow<Int>,
        stopFlag: MutableStateFlow<Boolean>,
        prefsHelper: PreferenceHelper,
        isSelecting: MutableState<Boolean>,
        isBusy: MutableState<Boolean>,
        allSelectedFlag: MutableState<Boolean>,
        context: Context,
        scanService: ImageScanService,
        selectedItems: SnapshotStateList<MediaGroup>,
        savedSelection: SnapshotStateList<MediaGroup>
    ) : this(
        selectedItems, scanningState, savedSelection, context, hasSelection, isSelecting, isDone,
        progress, isBusy, allSelectedFlag, scanService, stopFlag, totalCount, prefsHelper
    )

    /** Runs the scan in its own scope ([invoke]). */
    suspend fun scan() = kotlinx.coroutines.coroutineScope { invoke(this) }

    /**
     * Runs one scan and writes every result into the constructor's state holders. It returns early
     * with no new results on the cached path or when external storage is not mounted.
     */
    suspend fun invoke(
        scope: CoroutineScope
    ) {
        val service = scanService
        // Reuse the previous results unless a rescan is forced
        if (!MainActivityViewModel.forceVideoRescan.value && selectedItems.isNotEmpty()) {
            scanningState.value = true
            // The cached path copies the earlier groups into the saved selection and recomputes
            // the delete summary from them. It then reports the scan as done, with progress and
            // total both equal to the group count.
            savedSelection.clear()
            savedSelection.addAll(selectedItems)
            MainActivityViewModel.updateDeleteSummary(context, savedSelection)
            hasSelection.value = selectedItems.isNotEmpty()
            isSelecting.value = true
            isDone.value = true
            progress.value = selectedItems.size
            isBusy.value = true
            totalCount.value = selectedItems.size
            // True only when every group is selected; the list is non-empty on this path.
            allSelectedFlag.value =
                selectedItems.size == selectedItems.count { it.isSelected.value }

            service.finishScan(context)
            return
        }
        scanningState.value = true
        service.resetScanState(stopFlag, isBusy, totalCount, progress, hasSelection, isDone)
        // The read loop and the result stage below keep running only while this stays true, so
        // setting it false elsewhere stops the scan.
        stopFlag.value = true
        MainActivityViewModel.clearDeleteSummary(context)
        isSelecting.value = false
        val applicationContext = context.applicationContext
        val videoCount: Int
        val cursor: Cursor?
        val isMounted = Environment.getExternalStorageState() == "mounted"
        // Without mounted external storage the scan ends here: the busy flag is set and isDone is
        // left unchanged.
        if (isMounted) {
            progress.value = 0
            val videoQuery = MainActivityViewModel.buildMediaQuery(prefsHelper, context, 2)
            val contentResolver = applicationContext.contentResolver
            // queryCount returns a pair of the row count and an open cursor over the video URI.
            val countAndCursor =
                MainActivityViewModel.queryCount(
                    2,
                    contentResolver!!,
                    videoQuery,
                    MediaConstants.videoUri
                )
            videoCount = countAndCursor.first
            cursor = countAndCursor.second
            totalCount.value = 0
            isBusy.value = true
            totalCount.value = videoCount
            // An empty library reports the scan as finished here but does not return. The code
            // below still runs with a count of zero.
            if (videoCount == 0) {
                hasSelection.value = false
                isDone.value = true
                MainActivityViewModel.forceVideoRescan.value = false
                service.finishScan(context)
            }
        } else {
            MainActivityViewModel.forceVideoRescan.value = false
            isBusy.value = true
            return
        }
        val videoList = ArrayList<MediaItem>()
        // use closes the cursor when the block ends, even if reading throws.
        cursor?.use { videoCursor ->
            val sizeColumn = videoCursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
            val dataColumn = videoCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
            val idColumn = videoCursor.getColumnIndex(MediaStore.Video.Media._ID)
            // Width and height use the throwing lookup, so a cursor without these columns raises
            // IllegalArgumentException. A missing size, data or id column gives index -1 instead.
            val widthColumn = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH)
            val heightColumn = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT)
            // Reading stops as soon as stopFlag turns false, and the remaining rows are left
            // unread.
            while (stopFlag.value && videoCursor.moveToNext()) {
                val sizeStr = videoCursor.getString(sizeColumn)
                val path = videoCursor.getString(dataColumn).toString()
                val file = try {
                    File(path)
                } catch (e: Exception) {
                    null
                }
                // A row is kept only if it has a size value and its path contains
                // MediaConstants.pathFilter, ignoring case.
                if (sizeStr != null && file != null && path.contains(MediaConstants.pathFilter, true)) {
                    val id = videoCursor.getLong(idColumn)
                    val resolution = "${videoCursor.getInt(widthColumn)}x${videoCursor.getInt(heightColumn)}"
                    val name = file.name
                    // For example, a 1920x1080 clip "a.mp4" of 5000 bytes gets the key
                    // "a.mp4-mp4-1920x1080-5000".
                    val videoCacheKey = "$name-${file.extension}-$resolution-$sizeStr"
                    // time holds the byte size parsed from the size column, and timeVideo holds
                    // the MediaStore id.
                    videoList.add(
                        MediaItem(
                            itemType = "ListTypeOnlyGridVideo",
                            itemTitle = name,
                            cacheKey = videoCacheKey,
                            pathImage = path,
                            excludeFiles = false,
                            isSelected = mutableStateOf(false),
                            time = sizeStr.toLong(),
                            timeVideo = id,
                            icon = MediaType.VIDEO
                        )
                    )
                }
            }
        }
        cursor?.close()

        val parallelism = 4
        // The service receives the items with a comparator on time, which holds the byte size.
        val videoBatches = service.splitIntoBatches(
            service,
            videoList,
            compareBy { it.time }
        )
        // With no batches the scan is reported finished, but execution still continues below.
        if (videoBatches.isEmpty()) {
            progress.value = videoCount
            hasSelection.value = false
            isDone.value = true
            MainActivityViewModel.forceVideoRescan.value = false
            service.finishScan(context)
        }
        val fallbackLimit = videoCount - 1
        var batchCount = 0
        // Counts the batches; only the count is used below.
        videoBatches.forEach { inner ->
            val innerSize = inner.size
            batchCount++
        }
        val totalVideos = videoCount.toDouble()
        // Worked example: 100 videos in 4 batches give perBatch rint(25.0) = 25, stepSize 25,
        // remainder 75 and progressLimit 75. With 9 videos in 3 batches, perBatch is 3 and the
        // step becomes 2. With a single batch the remainder is 0, so the limit falls back to
        // videoCount - 1.
        val perBatch = Math.rint(totalVideos / batchCount)
        val stepSize = perBatch.toInt().let { if (it == 3) 2 else it }
        val remainder = (totalVideos - perBatch).toInt()
        val progressLimit = if (remainder > 0) remainder else fallbackLimit
        val chunkSize = com.bumptech.glide.c_2.T(videoCount)
        // Advances the progress by one batch, up to the limit
        val onBatchProcessed: () -> Unit = {
            if (progress.value < progressLimit) {
                // The limit is checked before each add. With limit 75 and step 25, progress goes
                // 0, 25, 50, 75 and then stays there.
                progress.value = progress.value + stepSize
            }
        }
        // Runs the batches through the service with parallelism 4 and passes onBatchProcessed as
        // the progress callback.
        val processedVideos = service.parallelProcessImagePaths(
            videoBatches,
            chunkSize,
            parallelism,
            context,
            onBatchProcessed
        )
        var resultGroups: List<MediaGroup>? = null
        // Results are used only if the scan is still running by both flags. Otherwise resultGroups
        // stays null and the earlier selectedItems are kept.
        if (stopFlag.value && ImageScanService.isScanActive.value) {
            ScanResultCache.update(processedVideos.toMutableList())
            val videoNameMap = ArrayList<MediaGroup>()
            // Groups are sorted largest first, so the biggest duplicate sets get the lowest
            // indices.
            val videoSearchResultSection =
                MainActivityViewModel.scanImageGroupSet(processedVideos, true).values
                    .sortedWith(compareByDescending { it.size })
            // Example: with 100 videos, 90 processed and progress at 75, the cap is 85. Since 85
            // does not exceed 100, it becomes 80 after subtracting 5. The cap is clamped to the
            // total only when it would exceed it.
            var progressCap = videoCount - processedVideos.size + progress.value
            if (progressCap > videoCount) {
                progressCap = videoCount
            } else {
                progressCap -= 5
            }
            var videoIndex = 1
            for (videoResultContainer in videoSearchResultSection) {
                // A group with one video has no duplicates and is skipped, but it still advances
                // progress.
                if (videoResultContainer.size > 1) {
                    // Keep the first video of a group, mark the duplicates
                    for (duplicate in videoResultContainer.subList(1, videoResultContainer.size)) {
                        duplicate.isSelected.value = true
                    }
                    videoResultContainer[0].isSelected.value = false
                    // Numbering starts at 1 and counts only added groups. The group passes the
                    // first video's time value, which is its byte size.
                    videoNameMap.add(
                        MediaGroup(
                            "ListTypeGroupByVideo",
                            videoIndex,
                            videoResultContainer.toList(),
                            videoResultContainer.size,
                            mutableStateOf(true),
                            videoResultContainer[0].time
                        )
                    )
                    videoIndex++
                }
                if (progress.value < progressCap) {
                    progress.value = progress.value + 1
                }
                // A scan that ends during this loop stops grouping, and the publish check below
                // then skips the results.
                if (!ImageScanService.isScanActive.value) {
                    break
                }
            }

            // The saved selection and the "TotalNumberOfVideoDC" preference are updated only while
            // the scan is still active.
            if (ImageScanService.isScanActive.value) {
                savedSelection.clear()
                savedSelection.addAll(videoNameMap)
                MainActivityViewModel.updateDeleteSummary(context, savedSelection)
                prefsHelper.initPreferences(context)
                // initPreferences runs just before this line, and the code relies on it setting
                // preferences.
                val preferences = prefsHelper.preferences!!
                val editor = preferences.edit()
                editor.putInt("TotalNumberOfVideoDC", videoCount)
                editor.apply()
                resultGroups = videoNameMap
            }
        }
        val finalGroups = resultGroups
        if (finalGroups != null) {
            // Steps progress by one, with a 1 ms delay between steps, until it reaches the video
            // total or the scan ends.
            while (progress.value < videoCount && ImageScanService.isScanActive.value) {
                delay(1)
                progress.value = progress.value + 1
                if (!ImageScanService.isScanActive.value) {
                    break
                }
            }
            hasSelection.value = finalGroups.size != 0
            // Replaces the earlier results with the new groups, which may be an empty list.
            selectedItems.clear()
            selectedItems.addAll(finalGroups)
            MainActivityViewModel.isVideoScanFinished.value = true
            isDone.value = true
            // totalCount was set to videoCount above, so this places progress at the video total.
            progress.value = totalCount.value
            allSelectedFlag.value =
                selectedItems.size == selectedItems.count { it.isSelected.value }
            // The rescan flag is cleared and the scan finished only if the scan is still active.
            if (ImageScanService.isScanActive.value) {
                MainActivityViewModel.forceVideoRescan.value = false
                service.finishScan(context)
            }
        }
        cursor?.close()
    }
}
