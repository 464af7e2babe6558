/*
 * Runs a media-store image scan that builds a list of candidate photos, groups them, hashes them
 * and publishes the similar ones into Compose and flow state that the caller passes in. The data
 * moves through three steps: a filtered cursor query, grouping by a per-file key, and hashing
 * followed by similarity matching, all driven by ImageScanService. All the state holders are
 * shared with the UI, and scanProgress is reused across the steps: it counts rows, then hashing
 * work, then runs up to the total before results appear. A scan can be stopped between steps
 * through ImageScanService.isScanRunning, and while reading rows through allSelected.
 */
package app.scan

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.item.AllFileDetailsData
import app.item.MediaType
import app.media.MediaUtils
import app.media2.MainViewModel
import app.ui3.StorageInfo
import app.util.ComposeViewHelpers
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService
import java.io.File
import kotlin.math.round
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun runDuplicateScan(
    results: SnapshotStateList<AllFileDetailsData>,
    scanningState: MutableStateFlow<Boolean>,
    appContext: Context,
    duplicates: SnapshotStateList<AllFileDetailsData>,
    hasResults: MutableStateFlow<Boolean>,
    isScanning: MutableState<Boolean>,
    isDone: MutableStateFlow<Boolean>,
    scanProgress: MutableStateFlow<Int>,
    isPaused: MutableState<Boolean>,
    totalCount: MutableStateFlow<Int>,
    scanService: ImageScanService,
    isCounting: MutableState<Boolean>,
    allSelected: MutableState<Boolean>
) {

    // Results from an earlier scan are still present: show them instead of scanning again
    if (!MainViewModel.isSimilarClearPending.value && results.isNotEmpty()) {
        // This branch restores the saved results: the progress and total are both set to the
        // result count, so the UI shows a finished scan without querying again.
        scanningState.value = true
        MediaUtils.updateSelectionSummary(appContext, duplicates, false)
        hasResults.value = results.isNotEmpty()
        isScanning.value = true
        isDone.value = true
        scanProgress.value = results.size
        isPaused.value = true
        totalCount.value = results.size

        var selectedCount = 0
        if(results.isNotEmpty()) {
            for (i in results) {
                if (i.selected.value == true) {
                    selectedCount++
                }
            }
        }
        // isCounting becomes true only when every saved result is marked selected; for example, 5
        // results with 5 selected gives true, and 5 with 4 selected gives false.
        isCounting.value = results.size == selectedCount

        scanService.stopScanning(appContext, scanService.applicationContext.resources.getString(R.string.scan_completed))

        return
    }

    // From here on a new scan starts, so the state left by an earlier run is reset before the
    // notification appears.
    scanningState.value = false
        try {
            allSelected.value = false
            isPaused.value = false

            totalCount.value = 0
            scanProgress.value = 0
            hasResults.value = false
            isDone.value = false
        } catch (exp: Exception) {
            exp.printStackTrace()
        }

        val resources = scanService.applicationContext.resources
        val initialMessage = resources.getString(R.string.mounting)
        val similarFiles = resources.getString(R.string.scanningsimilar)
        scanService.showScanNotification(appContext, similarFiles, initialMessage)
        val doneText = scanService.applicationContext.resources.getString(R.string.scan_completed)

        // allSelected also acts as the run flag for the row loop below, so it must be true before
        // the cursor is read.
        allSelected.value = true
        MediaUtils.createNotificationChannel2(appContext)
        isScanning.value = false

        // If external storage is not mounted, the scan returns before any query is made.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            return
        }

        // Similarity matching runs on at most half the cores and never fewer than one: 8 cores
        // give 4 threads, and 1 core gives 1/2 = 0, which is raised to 1.
        val dispatcher = Dispatchers.Default.limitedParallelism(maxOf(1, Runtime.getRuntime().availableProcessors() / 2))

        scanProgress.value = 0

        val cResolver: ContentResolver = appContext.contentResolver

        var photoCursor: Cursor? = null
        val tUri: Uri = StorageInfo.imagesUri
            val fis = listOf(
                "image/vnd.adobe.photoshop", "image/x-canon-cr2", "image/x-canon-cr3",
                "image/x-nikon-nef","image/x-fuji-raf", "image/x-adobe-dng", "image/x-sony-arw",
                "image/tiff", "image/x-mamiya-mrf", "image/gif"
            )

        val fcd = listOf(
            "%.psd", "%.nef", "%.cr2", "%.cr3","%.raf","%.arw","%.gif","%.3fr","%.rw2","%.nrw","%.dng"
        )

        // Each list entry becomes one "NOT LIKE ?" clause, and the matching pattern is bound later
        // as a selection argument, in the same order.
        val lrgmimtypes = fis.joinToString(
            separator = " AND ",
            transform = { "mime_type NOT LIKE ?" })

        val chddata = fcd.joinToString(
            separator = " AND ",
            transform = { "_data NOT LIKE ?" })

        val minimagefilestr = "45000"
        lateinit var selection: String

        val selectionArgsList = mutableListOf<String>()

        // Only DCIM and WhatsApp folders, with a minimum file size
        val whatsapp = listOf("%/DCIM/%", "%WhatsApp/%")

        // The order of the arguments must match the placeholders. With MIME filtering there are 2
        // folder patterns, 10 MIME types, 11 extensions and 1 size, 24 in all; without it there
        // are 2 + 11 + 1 = 14.
        if (ComposeViewHelpers.shouldFilterMimeTypes()) {
            selection = "(_data LIKE ? OR _data LIKE ?)  AND " + "" + "($lrgmimtypes AND $chddata" +
                    ") AND _size >= " + "?"
            val f = whatsapp + fis
            val f1: MutableList<String> = ArrayList(fcd.size)
            for (item in fcd) {
                f1.add("$item")
            }
            val s1 = f + f1
            val s2: MutableList<String> = ArrayList(1)
            s2.add(minimagefilestr)
            selectionArgsList.addAll(s1 + s2)
        } else {
            selection = "(_data LIKE ? OR _data LIKE ?)  AND " + "" + "$chddata AND _size >= " +
                    "?"
            val f: MutableList<String> = ArrayList(fcd.size)
            for (item in fcd) {
                f.add("$item")
            }
            val s1 = whatsapp + f
            val s2: MutableList<String> = ArrayList(1)
            s2.add(minimagefilestr)
            selectionArgsList.addAll(s1 + s2)
        }

            val query = Pair(
                selection,
                selectionArgsList.toTypedArray()
            )

            // Returns the row count together with an open cursor over the same selection; the
            // cursor is closed by the use block below.
            val (count, cursor1) = MediaUtils.queryCount(
                7,
                cResolver,
                query,
                tUri
            )

            val totalFound = count
            photoCursor = cursor1

        totalCount.value = 0
        isPaused.value = true

        // totalFound becomes the progress ceiling for every later step and the target of the final
        // progress run.
        totalCount.value = totalFound


            if (totalFound == 0) {
                hasResults.value = false
                isDone.value = true
                MainViewModel.isSimilarClearPending.value = false
                scanService.stopScanning(appContext, doneText)
            }

            val files = mutableListOf<AllFileDetailsData>()
            try {
            // If an exception is thrown while rows are read, it is logged, and the files added up
            // to that point are still grouped.
            photoCursor?.use { cursor ->
                val sizeIndex = cursor.getColumnIndexOrThrow("_size")
                val dateIndex = cursor.getColumnIndexOrThrow("date_modified")
                val pathIndex = cursor.getColumnIndexOrThrow("_data")
                val widthIndex = cursor.getColumnIndexOrThrow("width")
                val heightIndex = cursor.getColumnIndexOrThrow("height")


                // The loop stops when the rows run out, when allSelected is cleared, or when the
                // service reports that the scan is no longer running.
                while (allSelected.value && cursor.moveToNext()) {
                    val fSizeStr = cursor.getString(sizeIndex)
                    val strFilePath = cursor.getString(pathIndex).toString()
                    val strFileToCompare: File? = try {
                        File(strFilePath)
                    } catch (_: Exception) {
                        null
                    }

                    // A row is kept only when it has a size and its path lies under the storage
                    // root; the path is compared without regard to case.
                    if (fSizeStr != null && strFileToCompare != null &&
                        strFilePath.startsWith(
                            StorageInfo.storageRootPath, true)) {
                        val fSize = strFileToCompare.length()
                        val width = cursor.getInt(widthIndex).toString()
                        val height = cursor.getInt(heightIndex).toString()
                        val widthHeight = "${width}x$height"

                        val fileName = strFileToCompare.name
                        val fileExtension = strFileToCompare.extension

                        // The key joins the name, the extension, the dimensions and the stored
                        // size, for example "IMG_1.jpg-jpg-4000x3000-2500000". Files are grouped
                        // on this key in the next step.
                        val fileKey = "$fileName-$fileExtension-$widthHeight-$fSizeStr"

                        val dupSel = mutableStateOf(false)
                        files.add(
                            AllFileDetailsData(
                                "",
                                fileName,
                                fileKey,
                                null,
                                strFilePath,
                                null,
                                true,
                                dupSel,
                                fSize,
                                0L,
                                MediaType.BLURRY
                            )
                        )

                    }

                    // Each row read, kept or not, advances the progress by one, capped at
                    // totalFound.
                    if (scanProgress.value < totalFound) {
                        scanProgress.value = scanProgress.value + 1
                    }

                    if (!ImageScanService.isScanRunning.value) break
                }
            }
            } catch (exp: Exception) {
                exp.printStackTrace()
            }

        // Each time the grouping calls back, the progress advances by one, again capped at
        // totalFound.
        val fileGroups = scanService.groupDuplicateFiles(scanService, files) {
            if (scanProgress.value < totalFound) {
                scanProgress.value = scanProgress.value + 1
            }
        }

        if (fileGroups.isEmpty()) {
            scanProgress.value = totalFound
            hasResults.value = false
            isDone.value = true
            MainViewModel.isSimilarClearPending.value = false
            scanService.stopScanning(appContext, doneText)
        }

        // The progress is filled to the total, held briefly, and reset to 0 so that the hashing
        // phase starts from an empty bar.
        scanProgress.value = totalFound
        delay(500)
        scanProgress.value = 0
        delay(800)

        scanningState.value = true

        var similarLimit = totalFound - 1
        var groupCount = 0
        // Both branches increment the counter, so groupCount ends equal to the number of groups.
        for (group in fileGroups) {
            if (group.size > 1) {
                groupCount++
                continue
            }
            groupCount++
        }
        val totalDouble = totalFound.toDouble()
        // With 1000 files in 4 groups, 1000 - round(250) gives 750, which becomes the limit. With
        // 1 group, 1000 - 1000 gives 0, so the limit stays at totalFound - 1, which is 999.
        val estimatedLimit = (totalDouble - round(totalDouble / groupCount)).toInt()
        if (estimatedLimit > 0) {
            similarLimit = estimatedLimit
        }
        // The hashing phase moves the progress in bigger steps when few files were merged into
        // groups: 150 files in 120 groups differ by 30, which is under 100, so each step is 4.
        val progressStep = if (totalFound - groupCount < 100) 4 else 2
        val batchSize = com.bumptech.glide.c_2.T(totalFound)
        val hashedFiles = ArrayList<AllFileDetailsData>()
        hashedFiles.addAll(
            ImageScanService.computeHashes(fileGroups, batchSize, scanService::getHashNew) {
                if (scanProgress.value < groupCount) {
                    scanProgress.value = scanProgress.value + progressStep
                }
            }
        )

        // The hashed files are regrouped by hash value, and each group becomes one list for the
        // similarity search.
        val hashGroups = MediaUtils.groupByHash(hashedFiles, true).values.toList()
        val similarFound = scanService.findSimilarImages(
            hashGroups,
            batchSize,
            dispatcher,
            230,
            2110.0,
            similarLimit,
            scanProgress
        )

        // If the scan was stopped during matching, the function returns without publishing any
        // results.
        if (!ImageScanService.isScanRunning.value) return
        MediaUtils.updateSelectionSummary(appContext, duplicates, false)

        // Let the progress run up to the total before showing the results
        while (true) {
            if (scanProgress.value >= totalFound || !ImageScanService.isScanRunning.value) {
                hasResults.value = similarFound.isNotEmpty()
                // The results list is replaced as a whole, so results from an earlier scan never
                // mix with this one.
                results.clear()
                results.addAll(similarFound)
                isCounting.value = false
                MainViewModel.isScanResultReady.value = true
                isDone.value = true
                scanProgress.value = totalCount.value
                // The completion notification and the clearing of the pending flag happen only
                // when the scan was not stopped.
                if (ImageScanService.isScanRunning.value) {
                    MainViewModel.isSimilarClearPending.value = false
                    scanService.stopScanning(appContext, doneText)
                }
                return
            }
            delay(1)
            scanProgress.value = scanProgress.value + 1
        }
    }

/** The blurry-photo scan ([runDuplicateScan]) as the scan connection starts it: built with its state holders, run by [scan]. */
class DuplicateScanWorker(
    private val results: SnapshotStateList<AllFileDetailsData>,
    private val scanningState: MutableStateFlow<Boolean>,
    private val appContext: Context,
    private val duplicates: SnapshotStateList<AllFileDetailsData>,
    private val hasResults: MutableStateFlow<Boolean>,
    private val isScanning: MutableState<Boolean>,
    private val isDone: MutableStateFlow<Boolean>,
    private val scanProgress: MutableStateFlow<Int>,
    private val isPaused: MutableState<Boolean>,
    private val totalCount: MutableStateFlow<Int>,
    private val scanService: ImageScanService,
    private val isCounting: MutableState<Boolean>,
    private val allSelected: MutableState<Boolean>
) {
    /**
     * The stored state holders are passed on in the order of the function's parameters; the scan
     * logic lives entirely in runDuplicateScan.
     */
    suspend fun scan() = runDuplicateScan(
        results, scanningState, appContext, duplicates, hasResults, isScanning, isDone,
        scanProgress, isPaused, totalCount, scanService, isCounting, allSelected
    )
}
