/*
 * Runs a duplicate-audio scan as a suspend function over a coroutine scope, reporting through the
 * flows and Compose states it receives. When no clear is pending and earlier groups exist in
 * selectedItem, it republishes them and stops the service. Otherwise it queries audio rows, builds
 * one AllFileDetailsData per accepted row, has the service group and hash them in chunks, and
 * turns multi-item groups into MainClass entries that it saves and publishes. Progress is driven
 * in three stages: chunk callbacks, one step per group up to a limit, then a fill-up loop to the
 * media count. anyContinuation and ImageScanService.isServiceRunning are rechecked between stages,
 * so a stop skips the remaining publishing.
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
import app.item.AllFileDetailsData
import app.item.MainClass
import app.item.MediaType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui3.AppPreferences
import app.ui3.MediaUris
import util.ScanResultStore
import app.media2.MainViewModel
import java.io.File
import kotlin.math.round

class MediaScanContinuation(

    val photoScanningFlow: MutableStateFlow<Boolean>,
    val totalMediaFilesFlow: MutableStateFlow<Boolean>,
    val scanCompletedFlow: MutableStateFlow<Boolean>,
    val scanProgressFlow: MutableStateFlow<Int>,
    val scannedMediaFilesFlow: MutableStateFlow<Int>,
    val anyContinuation: MutableStateFlow<Boolean>,
    val appPreferences: AppPreferences,
    val photoScanning: MutableState<Boolean>,
    val audioLoading: MutableState<Boolean>,
    val audioNotAvailable: MutableState<Boolean>,
    val context: Context,
    val getImageScanService: ImageScanService,
    val selectedItem: SnapshotStateList<MainClass>,
    val items: SnapshotStateList<MainClass>
) : suspend (CoroutineScope) -> Unit {

    /** Runs the scan in its own scope ([invoke]). */
    suspend fun scan() = kotlinx.coroutines.coroutineScope { invoke(this) }

    override suspend fun invoke(scope: CoroutineScope) {
        val localServiceObj = getImageScanService

        val localContext = context

        var cursor: Cursor? = null
        var mediaCount = 0

        // Reuse the stored groups when no new scan is pending
        if (!MainViewModel.photoClearPending.value && selectedItem.isNotEmpty()) {
            photoScanningFlow.value = true

            // items is replaced by the stored groups and persisted again, so the visible list and
            // saved state match selectedItem.
            items.clear()
            items.addAll(selectedItem)
            MainViewModel.saveGroups(localContext, items)

            // Always true here, because this branch only runs when selectedItem is not empty.
            totalMediaFilesFlow.value = selectedItem.isNotEmpty()
            photoScanning.value = true
            scanCompletedFlow.value = true
            // Progress and scanned count both equal the group count, so the UI shows a finished
            // scan.
            scanProgressFlow.value = selectedItem.size
            audioLoading.value = true
            scannedMediaFilesFlow.value = selectedItem.size

            val foundCount = selectedItem.size
            val selectedCount = selectedItem.count { it.isSelected.value }
            // True when every group is selected: 3 groups all selected gives true, while 2 of 3
            // gives false.
            audioNotAvailable.value = foundCount == selectedCount

            localServiceObj.stopScanning(localContext)
            return
        }

        photoScanningFlow.value = true
        localServiceObj.resetScanState(
            anyContinuation,
            audioLoading,
            scannedMediaFilesFlow,
            scanProgressFlow,
            totalMediaFilesFlow,
            scanCompletedFlow
        )

        // Set after the reset call, so the cursor loop runs whatever value the reset left.
        anyContinuation.value = true
        MainViewModel.clearSavedGroups(localContext)

        photoScanning.value = false

        val appContext = localContext.applicationContext
        // "mounted" is the value of Environment.MEDIA_MOUNTED; without mounted storage, the
        // pending flag is cleared and nothing is queried.
        if (Environment.getExternalStorageState() != "mounted") {
            MainViewModel.photoClearPending.value = false
            audioLoading.value = true
            return
        }

        scanProgressFlow.value = 0

        val orderBy = MainViewModel.getSortOrder(appPreferences, localContext, 1)
        // queryMedia returns a pair: the row count first and a nullable cursor over the audio URI
        // second.
        val result1 = MainViewModel.queryMedia(1, appContext.contentResolver, orderBy, MediaUris.audioUri)

        mediaCount = result1.first
        cursor = result1.second

        scannedMediaFilesFlow.value = 0
        audioLoading.value = true
        scannedMediaFilesFlow.value = mediaCount

        // With no rows, the scan is marked finished with no results and the service is stopped,
        // but execution continues with an empty list.
        if (mediaCount == 0) {
            totalMediaFilesFlow.value = false
            scanCompletedFlow.value = true
            MainViewModel.photoClearPending.value = false
            localServiceObj.stopScanning(localContext)
        }

        val uriList = ArrayList<AllFileDetailsData>()

        // use closes the cursor after the block; the loop also ends early once anyContinuation
        // turns false.
        cursor?.use {
            val sizeIndex = it.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
            val pathIndex = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            val idIndex = it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            // Unlike the other columns, a missing duration column does not throw here.
            val durationIndex = it.getColumnIndex(MediaStore.Audio.Media.DURATION)

            while (anyContinuation.value && it.moveToNext()) {
                val size = it.getString(sizeIndex)
                val path = it.getString(pathIndex).toString()
                val id = it.getLong(idIndex)

                // A File that cannot be built becomes null, and that row is skipped.
                val file: File? = try {
                    File(path)
                } catch (e: Exception) {
                    null
                }

                // A row is kept only with a non-null size, a File, and a passing check of its path
                // against MediaUris.pathFilter.
                if (size != null && file != null && E4.o_2.m0(path, MediaUris.pathFilter, true)) {

                    val durationValue = it.getInt(durationIndex)
                    val name = file.name
                    val fileNamePart = s4.h_2.k(file)
                    // The key joins name, file-derived part, duration and size, e.g.
                    // "song.mp3-<part>-180000-4096".
                    val key = "$name-$fileNamePart-$durationValue-$size"

                    // The size string is stored as a Long in mimeType; a non-numeric size makes
                    // toLong throw.
                    val mediaItem = AllFileDetailsData(
                        "ListTypeOnlyGridAudio",
                        name,
                        key,
                        path = path,
                        isSelected = false,
                        mimeType = size.toLong(),
                        isChecked = mutableStateOf(false),
                        mediaId = id,
                        type = MediaType.AUDIO
                    )
                    uriList.add(mediaItem)
                }
            }
        }
        cursor?.close()

        // The service receives the accepted items and a selector that maps each item to its path.
        val resultGroups = localServiceObj.computeHashesAsync(
            localServiceObj,
            uriList
        ) { item -> item.path }

        // With no groups, progress jumps to the full count and the service stops, though the code
        // below still runs.
        if (resultGroups.isEmpty()) {
            scanProgressFlow.value = mediaCount
            totalMediaFilesFlow.value = false
            scanCompletedFlow.value = true
            MainViewModel.photoClearPending.value = false
            localServiceObj.stopScanning(localContext)
        }

        val groupSize = resultGroups.count()
        val total = mediaCount.toDouble()
        // For 100 files and 4 groups: 100 - round(25) = 75. With 1 group the result is 0, so it
        // falls back to 99. With 0 groups the division yields infinity, which also takes the
        // fallback.
        val optimalProgressInterval =
            (total - round(total / groupSize)).toInt().let { if (it > 0) it else mediaCount - 1 }

        // Hash the candidate groups in chunks:
        val chunkSize = com.bumptech.glide.c_2.T(mediaCount)
        // Each group is hashed with getHashNew; the callback adds one progress step whenever the
        // processed count is a multiple of the interval.
        val hashedItems = localServiceObj.processInChunks(
            resultGroups,
            chunkSize,
            localServiceObj::getHashNew
        ) { processed: Int ->
            if (processed % optimalProgressInterval == 0) {
                scanProgressFlow.value = scanProgressFlow.value + 1
            }
        }

        // Results are used only if the scan was not cancelled and the service is still running.
        if (anyContinuation.value && ImageScanService.isServiceRunning.value) {
            ScanResultStore.save(i4.n_2.D0(hashedItems))
            val groupList = ArrayList<MainClass>()
            // Groups are ordered largest first, so the biggest duplicate sets get the lowest
            // indices.
            val sortedGroups = MainViewModel.groupDuplicates(hashedItems, true).values
                .sortedWith(compareByDescending { it.size })

            val currentProgress = scanProgressFlow.value
            // For 100 files, 40 hashed items and progress 10: 100 - 40 + 10 = 70, minus 5 gives
            // 65. Values above the total are capped at the total instead.
            var progressLimit = mediaCount - hashedItems.size + currentProgress
            if (progressLimit > mediaCount) {
                progressLimit = mediaCount
            } else {
                progressLimit -= 5
            }

            // Numbering starts at 1 and advances only for groups with more than one item.
            var groupIndex = 1
            for (group in sortedGroups) {
                if (group.size > 1) {
                    // Every copy after the first one is marked for removal
                    for (duplicate in group.subList(1, group.size)) {
                        duplicate.selected.value = true
                    }
                    group[0].selected.value = false
                    groupList.add(
                        MainClass(
                            "ListTypeGroupByAudio",
                            groupIndex,
                            i4.n_2.C0(group),
                            group.size,
                            mutableStateOf(true),
                            group[0].type
                        )
                    )
                    groupIndex++
                }
                // Singleton groups also advance progress, but never beyond progressLimit.
                if (scanProgressFlow.value < progressLimit) {
                    scanProgressFlow.value = scanProgressFlow.value + 1
                }
                if (!ImageScanService.isServiceRunning.value) {
                    break
                }
            }

            if (ImageScanService.isServiceRunning.value) {
                items.clear()
                items.addAll(groupList)
                MainViewModel.saveGroups(localContext, items)
                appPreferences.ensureInitialized(localContext)
                val editor = appPreferences.sharedPreferences!!.edit()
                // The media count is persisted under "TotalNumberOfAudioDC" for later reads.
                editor.putInt("TotalNumberOfAudioDC", mediaCount)
                editor.apply()

                // Let the progress run up to the total count
                while (scanProgressFlow.value < mediaCount && ImageScanService.isServiceRunning.value) {
                    // The one-millisecond delay spreads the remaining steps over time and lets
                    // cancellation take effect.
                    delay(1)
                    scanProgressFlow.value = scanProgressFlow.value + 1
                    if (!ImageScanService.isServiceRunning.value) {
                        break
                    }
                }

                // Tells the UI whether at least one duplicate group was found.
                totalMediaFilesFlow.value = groupList.size != 0
                selectedItem.clear()
                selectedItem.addAll(groupList)
                photoScanning.value = true
                scanCompletedFlow.value = true
                scanProgressFlow.value = scannedMediaFilesFlow.value

                val foundCount = selectedItem.size
                val selectedCount = selectedItem.count { it.isSelected.value }
                // With no groups, both counts are 0, so this becomes true.
                audioNotAvailable.value = foundCount == selectedCount

                if (ImageScanService.isServiceRunning.value) {
                    // The pending flag is cleared only while the service still runs, so a stopped
                    // scan leaves it set.
                    MainViewModel.photoClearPending.value = false
                    localServiceObj.stopScanning(localContext)
                }
            }
        }
        cursor?.close()
    }
}
