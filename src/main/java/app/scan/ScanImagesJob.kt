/*
 * Scans the device's image MediaStore, turns each row into a file record, has the scan service
 * hash and group those records, and publishes every group of matching images as a selectable
 * entry. The constructor's flows and Compose states are shared UI state, and execute writes
 * progress, totals and flags into them as each phase runs. When an earlier result is still in
 * items and the photo list is not marked refreshed, it republishes that result and stops.
 * Otherwise it resets state, reads the cursor, hashes, groups and sorts, then fills savedList and
 * items. runningState and ImageScanService.isScanning are checked between phases, so a cancelled
 * scan ends without publishing.
 */
package app.scan

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.item.AllFileDetailsData
import app.item.MainClass
import app.item.MediaType
import app.media.MediaUtils
import app.media2.MainViewModel
import app.sort.GroupComparator
import app.ui3.AppUtils
import app.ui3.ExcludeTypePrefs
import app.ui3.MediaUris
import app.ui3.StorageInfo
import com.bumptech.glide.ComposeRouteUtils
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File
import kotlin.math.round

/**
 * Holds no scan data of its own: all results go into the two SnapshotStateLists passed in, where
 * items is what the UI shows and savedList is the copy passed to MediaUtils.updateDeleteSummary.
 */
internal class ScanImagesJob(private val scanningState: MutableStateFlow<Boolean>,
                             private val hasItemsState: MutableStateFlow<Boolean>,
                             private val loadingState: MutableStateFlow<Boolean>,
                             private val progressState: MutableStateFlow<Int>,
                             private val totalState: MutableStateFlow<Int>,
                             private val runningState: MutableStateFlow<Boolean>,
                             private val mediaStore: ExcludeTypePrefs,
                             private val scanningFlag: MutableState<Boolean>,
                             private val finishedFlag: MutableState<Boolean>,
                             private val allSelectedFlag: MutableState<Boolean>,
                             private val context: Context,
                             private val scanService: ImageScanService,
                             private val items: SnapshotStateList<MainClass>,
                             private val savedList: SnapshotStateList<MainClass>
) {
    /** Runs the scan ([execute]). */
    internal suspend fun scan() = execute()

    /**
     * Runs the whole scan in order: cached shortcut or reset, query, row collection, hashing,
     * grouping, then publishing. Each early return leaves the last values already written to the
     * state holders as the final UI state.
     */
    internal suspend fun execute() {
        // Declared outside the try so the finally block can close the cursor when a later phase
        // returns early or throws.
        var folderCursor2: Cursor? = null
        try {
            val fileActionHelper = MainViewModel.fileActionHelper
            var itemsFound = 0
            // A non-empty items list with isPhotoListRefreshed false means the earlier result is
            // still valid. It is copied to savedList and all the "done" flags are set again with
            // progress and total equal to its size, so no query runs.
            if (!MainViewModel.isPhotoListRefreshed.value && items.isNotEmpty()) {
                scanningState.value = true
                savedList.clear()
                savedList.addAll(items)
                MediaUtils.updateDeleteSummary(context, savedList)
                hasItemsState.value = items.isEmpty().not()
                scanningFlag.value = true
                loadingState.value = true
                progressState.value = items.size
                finishedFlag.value = true
                totalState.value = items.size
                // True only when every group's selectedGroup is set. With 3 items of which 2 are
                // selected, this compares 3 with 2 and gives false.
                allSelectedFlag.value = items.size == items.count { it.selectedGroup.value }
                ImageScanService.stopScanning(scanService, context, null, 6)
                return
            } else{
                scanningState.value = false
                ImageScanService.resetScanState(scanService,
                    runningState,
                    finishedFlag = finishedFlag,
                    totalState = totalState,
                    progressState = progressState,
                    hasItemsState = hasItemsState,
                    loadingState = loadingState)
            }
            runningState.value = true
            MediaUtils.createNotificationChannel2(context)
            scanningFlag.value = false
            val applicationContext = context.applicationContext
            // Compares against the string form of Environment.MEDIA_MOUNTED. Any other state, such
            // as read-only or removed, ends the scan with finishedFlag set.
            val mounted = Environment.getExternalStorageState() == "mounted"
            val allFileDetailsDataArrayList: MutableList<AllFileDetailsData>  = ArrayList()
            val items2 = ArrayList<AllFileDetailsData>()
            if (!mounted) {
                MainViewModel.isPhotoListRefreshed.value = false
                finishedFlag.value = true
                return
            } else {
                progressState.value = 0
                items2.clear()
                // The selection string comes from the exclude-type preferences, so the query
                // returns only media types the user has not excluded.
                var selection = fileActionHelper.buildQuery(mediaStore, context, 0)
                val imagesUri = StorageInfo.imagesUri
                val (count, cursor) = MediaUtils.getItemCountAndCursor(
                    0, applicationContext.contentResolver, selection, imagesUri
                )
                itemsFound = count
                var folderCursor: Cursor? = cursor
                totalState.value = 0
                finishedFlag.value = true
                totalState.value = itemsFound
                // With no matching rows the UI is marked as having nothing to show and the scan
                // service is stopped.
                if (itemsFound == 0) {
                    hasItemsState.value = false
                    loadingState.value = true
                    MainViewModel.isPhotoListRefreshed.value = false
                    ImageScanService.stopScanning(scanService, context, null, 6)
                }
                folderCursor2 = folderCursor
                // use closes the cursor when the block ends, including when the loop is cut short
                // by cancellation.
                folderCursor2?.use { cursor ->
                    val sizeIndex = cursor.getColumnIndexOrThrow("_size")
                    val display_name = cursor.getColumnIndexOrThrow("_data")
                    val mediaId = cursor.getColumnIndexOrThrow("_id")
                    val mediaWidth = cursor.getColumnIndexOrThrow("width")
                    val mediaHeight = cursor.getColumnIndexOrThrow("height")
                    // Clearing runningState stops reading rows at once. The records collected so
                    // far still go to hashing.
                    while (runningState.value && cursor.moveToNext()) {
                        val resolution =
                            "${cursor.getInt(mediaWidth)}x${cursor.getInt(mediaHeight)}"
                        // Size is read as a string so that a null column can be detected. Rows
                        // without a size are skipped and do not advance progress.
                        val size: String? = cursor.getString(sizeIndex)
                        val mediaId2 = cursor.getLong(mediaId)
                        val data = cursor.getString(display_name).toString()
                        val file = try {
                            File(data)
                        } catch (e: Exception) {
                            null
                        }
                        if (size != null) {

                            // Only files whose path starts with StorageInfo.storagePath are kept,
                            // compared ignoring case.
                            if (file != null && data.startsWith(
                                    StorageInfo.storagePath, true
                                )
                            ) {
                                val name = file.name
                                val extension = file.extension
                                // Because name already contains the extension, a 4000x3000 file
                                // "IMG_1.jpg" of 2048576 bytes gives
                                // "IMG_1.jpg-jpg-4000x3000-2048576".
                                val hashValue = "$name-$extension-$resolution-$size"
                                allFileDetailsDataArrayList.add(
                                    AllFileDetailsData(
                                        listType = "ListTypeOnlyGridImage",
                                        title = name,
                                        hashValue =hashValue ,
                                        path = data,
                                        isChecked = false,
                                        groupByHash = mutableStateOf(false),
                                        fileType = MediaType.IMAGE,
                                        byteSize = size.toLong(),
                                        imageId = mediaId2
                                    )
                                )
                                // Capped so the first-phase progress never goes past the row count
                                // reported by the query.
                                if (progressState.value < itemsFound) {

                                    progressState.value = progressState.value + 1
                                }
                            }
                        }

                    }
                }
                folderCursor2?.close()


                // compute hashes
                val hashed = ImageScanService.computeHashesAsync(
                    service = scanService,
                    context = scanService,
                    imageFiles =     allFileDetailsDataArrayList,
                    MeasureMode(progressState, count2 = itemsFound, scale = 3)
                )

                // An empty hash result marks the scan as finished with nothing found and stops the
                // service.
                if (hashed.isEmpty()) {
                    progressState.value = itemsFound
                    hasItemsState.value = false
                    loadingState.value = true
                    MainViewModel.isPhotoListRefreshed.value = false
                    ImageScanService.stopScanning(scanService, context, null, 6)
                }

                // Progress is shown as full, paused, then reset to 0, so the grouping phase starts
                // a fresh bar.
                progressState.value = itemsFound
                delay(500L)
                progressState.value = 0
                delay(800L)
                scanningState.value = true
                val maxProgress = itemsFound -1
                var totalImages = 0
                hashed.forEach { _ ->
                    totalImages++
                }
                val idealTotal = itemsFound.toDouble()
                // Each hashed image's share of the ideal total: 300 rows and 100 hashed images
                // give 3.0, which becomes 2 steps per image, and remainingForHashing is 297. With
                // nothing hashed the share is infinite, remainingForHashing turns negative, and
                // maxProgress is used instead.
                val roundedShare = round(idealTotal / totalImages.toDouble())
                val progressPerImage =
                    roundedShare.toInt().let { if (it == 3) 2 else it }
                val remainingForHashing =
                    ((idealTotal - roundedShare) * 1.0).toInt()

                // The thread count is derived from the row count, and getHashNew is applied to
                // each hashed record in chunks.
                val groupedHashed =
                    ImageScanService.processInChunks(
                        hashed,
                        ComposeRouteUtils.optimalThreadCount(itemsFound),
                        transform = scanService::getHashNew
                    , Itemfilter(progressState, if (remainingForHashing > 0) remainingForHashing else maxProgress  ,  progressPerImage,   multiplier = 1 ) )

                // Stops without publishing when runningState was cleared or the service stopped
                // scanning during hashing.
                if (runningState.value.not()){
                    return
                }
                if (ImageScanService.isScanning.value.not()){
                    return
                }
                val baseUri: Uri = MediaUris.imagesUri

                val sortedAlphabetically =
                    AppUtils.sortCaseInsensitive(ArrayList(groupedHashed))
                val mainItems = ArrayList<MainClass>()
                var groupid2 = 1
                var currentProgress: Int
                // Groups the records by hash. GroupComparator(7) sets the order of the groups, and
                // that order fixes the group ids assigned below.
                val groupedByHash = MediaUtils.groupItems(groupedHashed, true)
                val sortedGroups = groupedByHash.values
                    .sortedWith(GroupComparator(7))
                val processedCount = groupedHashed.size
                // Adds the records lost before grouping to the current progress. With progress
                // 250, 300 rows and 280 processed, this is 270, so finalTotal is 268. Above 300 it
                // is capped at 300.
                currentProgress = progressState.value + (itemsFound - processedCount)
                val finalTotal = if (currentProgress > itemsFound) itemsFound else currentProgress - 2
                if (!ImageScanService.isScanning.value) return

                // Only groups with more than one image are published. The first image is left
                // unselected as the one to keep, every other copy is pre-selected, and ids run 1,
                // 2, 3 without gaps. Single images still advance progress.
                for (group in sortedGroups) {
                    if (group.size > 1) {
                        for (i in 1 until group.size) {
                            group[i].selected.value = true
                        }
                        group[0].selected.value = false
                        mainItems.add(
                            MainClass(
                                listType = "ListTypeGroupByPhoto",
                                groupId = groupid2,
                                items = group.toList(),
                                count = group.size,
                                isSelected = mutableStateOf(true),
                                byteSize = group[0].byteSize
                            ))
                        groupid2++
                    }
                    if (progressState.value < finalTotal) {
                        progressState.value = progressState.value + 1
                    }
                    if (ImageScanService.isScanning.value.not()){
                        break
                    }
                }
                if (ImageScanService.isScanning.value.not()){
                    return
                }
                //  update delete summary
                val uniqueImages  = mainItems
                // Moves progress up by 1 every 10 ms until it reaches itemsFound or scanning
                // stops. From 268 to 300 that is 32 steps, about 320 ms.
                while (true){
                    if (!(progressState.value >= itemsFound || ImageScanService.isScanning.value.not())) {
                        delay(10L)
                        progressState.value = progressState.value + 1
                    }else{
                        break
                    }
                }
                mediaStore.setTotalNumberOfImagesDC(context, itemsFound)
                val list = uniqueImages
                // savedList is replaced and summarised before items, so the delete summary matches
                // the list the UI is about to show.
                savedList.clear()
                savedList.addAll(list)
                MediaUtils.updateDeleteSummary(context, savedList)
                progressState.value = itemsFound
                val isEmpty = uniqueImages.isEmpty()
                hasItemsState.value = isEmpty.not()
                items.clear()
                items.addAll(list)
                scanningFlag.value = true
                loadingState.value = true
                progressState.value = totalState.value
                // When no groups were found this compares 0 with 0, so allSelectedFlag becomes
                // true.
                allSelectedFlag.value = items.size == items.count { it.selectedGroup.value }
                // Clearing the refreshed flag lets the next execute call take the cached shortcut
                // while items is non-empty.
                MainViewModel.isPhotoListRefreshed.value = false
                ImageScanService.stopScanning(scanService, context, null, 6)
            }
            return
        } finally {
            // Closes the cursor on every exit path from the try block.
            folderCursor2?.close()
        }
    }
}
