/*
 * Scans shared storage for files whose copies appear more than once, in two phases that both
 * report through the caller's flows and Compose states. The first phase builds a MediaStore
 * selection from the user's chosen folders and active categories, reads matching rows into a list,
 * and groups it with MediaUtils.groupItems so that only groups of two or more go on. The second
 * phase hands those candidates to ImageScanService.scanFilesAsync, regroups its result, and
 * publishes numbered groups with all but the first file preselected. isRunningFlow and
 * ImageScanService.isScanning are checked throughout, so clearing either one stops the work early
 * and nothing is published.
 */
package app.scan

import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.BaseColumns
import android.provider.MediaStore
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.item.AllFileDetailsData
import app.item.MainClass
import app.item.MediaType
import app.media2.MediaCategory
import app.media.MediaUtils
import app.ui3.AppPreferences
import app.ui3.MediaUris
import app.ui3.StorageInfo
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File
import java.util.Locale

/**
 * Keeps no state of its own. Every flow, state and list it receives is written in place, so
 * callers follow the scan only through them, and resultList and displayList end up holding the
 * same groups.
 */
class MediaScanCoroutine(
    private val isScanningFlow: MutableStateFlow<Boolean>,
    private val isRunningFlow: MutableStateFlow<Boolean>,
    private val countFlow: MutableStateFlow<Int>,
    private val progressFlow: MutableStateFlow<Int>,
    private val hasResultsFlow: MutableStateFlow<Boolean>,
    private val scannedCountFlow: MutableStateFlow<Boolean>,
    private val preferences: AppPreferences,
    private val isLoadingState: MutableState<Boolean>,
    private val scanningState: MutableState<Boolean>,
    private val isFinishedState: MutableState<Boolean>,
    private val appContext: Context,
    private val scanService: ImageScanService,
    private val resultList: SnapshotStateList<MainClass>,
    private val displayList: SnapshotStateList<MainClass>
) {
    /** Runs the scan ([run]). */
    suspend fun scan() = run()

    /**
     * Resetting comes before isRunningFlow is set to true, and that order matters because the
     * cursor loop and the publishing step both require the flag to be true.
     */
    suspend fun run() {
        isScanningFlow.value = false
        scanService.resetScanState(
            isRunningFlow,
            isLoadingState,
            countFlow,
            progressFlow,
            hasResultsFlow,
            scannedCountFlow
        )
        isRunningFlow.value = true
        MediaUtils.createNotificationChannel2(appContext)
        scanningState.value = false

        val context = appContext.applicationContext

        // When storage is not mounted, no query runs and only the else branch at the end touches
        // state.
        val isMounted = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        val mediaSet = mutableListOf<AllFileDetailsData>()


        if (isMounted) {
            progressFlow.value = 0
            mediaSet.clear()

            val resolver = context.contentResolver
            val uri = StorageInfo.filesUri
            // This call must come before the prefs!! access on the next line.
            preferences.initPreferences(appContext)
            val customPaths = i4.n_2.C0(
                preferences.prefs!!.getStringSet("SelectedCustomFolderList", emptySet()) ?: emptySet()
            )

            // allCategories is indexed by the saved exclude list, so the same index can name a
            // different category, or none, depending on the API level.
            val allCategories = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                listOf(
                    MediaCategory.IMAGE,
                    MediaCategory.AUDIO,
                    MediaCategory.VIDEO,
                    MediaCategory.DOCUMENT
                )
            } else {
                listOf(
                    MediaCategory.IMAGE,
                    MediaCategory.AUDIO,
                    MediaCategory.VIDEO
                )
            }

            val excludeCategoryIndexes = preferences.getExcludeFolderDataTypeList(appContext)
            // getOrNull drops indexes that fall outside the list. For example, saved indexes [1,
            // 3] exclude AUDIO and DOCUMENT on Q and later, but only AUDIO below Q.
            val excludedTypes = excludeCategoryIndexes.mapNotNull {
                allCategories.getOrNull(it)
            }

            val activeCategories = allCategories
                .filter { category -> category !in excludedTypes }


            // --- Step 1: Build folder filter ---
            val folderFilterSelection = customPaths.joinToString(" OR ") { "${MediaStore.Images.ImageColumns.DATA} LIKE ?" }
            // Each folder becomes a prefix match. For example, paths "/a" and "/b" give "_data
            // LIKE ? OR _data LIKE ?" with the arguments "/a%" and "/b%".
            val folderFilterArgs = customPaths.map { "$it%" }.toTypedArray()

            val includePatterns = activeCategories.flatMap { it.includePatterns }

            val containsSelection = includePatterns.joinToString(" OR ") { "${MediaStore.MediaColumns.MIME_TYPE} LIKE ?" }
            val containsArgs = includePatterns.toTypedArray()

            val excludePatterns = activeCategories.flatMap { it.excludePatterns }

            // Exclude patterns are matched against the file path, while include patterns are
            // matched against the MIME type.
            val excludeSelection = excludePatterns.joinToString(" OR ") { "${MediaStore.Images.ImageColumns.DATA} LIKE ?" }
            val excludeArgs = excludePatterns.toTypedArray()

            // Whichever of the two groups is non-empty is joined with OR, and the result is then
            // ANDed with the folder filter.
            val containerSelection = listOfNotNull(
                containsSelection.ifEmpty { null },
                excludeSelection.ifEmpty { null }
            ).joinToString(" OR ")

            var finalSelection = folderFilterSelection
            if (containerSelection.isNotEmpty()) {
                finalSelection = "($folderFilterSelection) AND ($containerSelection)"
            }
            // Arguments are concatenated in the same order as their placeholders appear in
            // finalSelection: folders first, then include patterns, then exclude patterns.
            val finalArgs = folderFilterArgs + containsArgs + excludeArgs

            val selectionQuery = finalSelection to finalArgs

            val (countOnly, cursorOnly) = MediaUtils.queryCount(
                6, resolver, selectionQuery, uri
            )

            countFlow.value = 0
            isLoadingState.value = true
            countFlow.value = countOnly
            // With no rows, scanning is stopped and a finished state with no results is reported.
            // The method does not return here, so the steps below still run.
            if (countOnly == 0) {
                hasResultsFlow.value = false
                scannedCountFlow.value = true
                MediaUtils.isFolderClearPending.value = false
                scanService.stopScanning(appContext, null, 6)
            }

            cursorOnly?.use { c ->
                val sizeIndex = c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE)
                val dataIndex = c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
                val idIndex = c.getColumnIndexOrThrow(BaseColumns._ID)
                val mimeTypeIndex = c.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)

                // The running flag is re-read on every row, so clearing it stops reading
                // immediately while the rows collected so far are kept.
                while (isRunningFlow.value && c.moveToNext()) {

                    val byteSize = c.getString(sizeIndex)
                    val path = c.getString(dataIndex).toString()
                    val file = File(path)

                    // A row is used only if it has a size, points to an existing regular file, and
                    // passes the two further checks on its path. Progress advances only for rows
                    // that pass.
                    if (byteSize != null && file.isFile && !E4.o_2.Z(path, "/.") && E4.o_2.m0(path, StorageInfo.storagePath, true)) {
                        val id = c.getLong(idIndex)
                        val mimeType = c.getString(mimeTypeIndex)

                        // A row that cannot be read is skipped but still counts towards the progress
                        try {
                            val mime = mimeType.toString()

                            // The MIME checks are tried in order. When none of them match, the
                            // file extension decides. For example, "scan.dng" becomes IMAGE, and
                            // an extension not listed, such as "mkv", becomes UNDEFINED.
                            val type = when {
                                E4.o_2.Z(mime, "image") -> MediaType.IMAGE
                                E4.o_2.Z(mime, "video") -> MediaType.VIDEO
                                E4.o_2.Z(mime, "audio") -> MediaType.AUDIO
                                E4.o_2.Z(mime, "application") -> MediaType.DOCUMENT
                                E4.o_2.Z(mime, "text") -> MediaType.DOCUMENT
                                else -> when (file.extension) {
                                    "tiff", "psd", "dng" -> MediaType.IMAGE
                                    "apk", "zip", "rtf" -> MediaType.DOCUMENT
                                    "ogg" -> MediaType.AUDIO
                                    "wmv" -> MediaType.VIDEO
                                    else -> MediaType.UNDEFINED
                                }
                            }

                            val size_ = byteSize.toLong()
                            val selected = mutableStateOf(false)
                            mediaSet.add(
                                AllFileDetailsData(
                                    item = "ListTypeOnlyGridFoldersList",
                                    byteSize = size_,
                                    id = id,
                                    fileType = type,
                                    path = path,
                                    selected = selected
                                )
                            )
                        } catch (e: Exception) {
                        }

                        // This cap keeps progress from passing the row count.
                        if (progressFlow.value < countOnly) {
                            progressFlow.value += 1
                        }
                    }
                }


            }
            cursorOnly?.close()

            // If no file survived, the scan is stopped in the same way as for an empty cursor.
            if (mediaSet.size == 0) {
                progressFlow.value = countOnly
                hasResultsFlow.value = false
                scannedCountFlow.value = true
                MediaUtils.isFolderClearPending.value = false
                scanService.stopScanning(appContext, null, 6)
            }

            if (isRunningFlow.value && mediaSet.size > 1) {
                // Sorts by extension, descending and ignoring case, so "png" comes before "jpg"
                // and "jpg" before "gif".
                mediaSet.sortWith { a, b ->
                    File(b.path).extension.lowercase(Locale.getDefault()).compareTo(
                        File(a.path).extension.lowercase(Locale.getDefault()),
                        true
                    )
                }
            }


            val duplicateFiles = mutableListOf<AllFileDetailsData>()
            // Groups are ordered largest first before flattening, so duplicateFiles lists the
            // biggest groups at the front.
            val groupedFiles = MediaUtils.groupItems(mediaSet, false)

            // Only groups with more than one file are candidates for duplicates
            groupedFiles.values.sortedWith { f0, f00 ->
                f00.size.compareTo(f0.size)
            }.forEach { key ->
                if (key.size > 1) duplicateFiles.addAll(key)
            }

            // Progress is shown as full, then reset to zero after a pause, so the second phase
            // starts from an empty bar.
            progressFlow.value = countOnly
            delay(500)
            progressFlow.value = 0
            delay(800)

            isScanningFlow.value = true
            val i = duplicateFiles.size - 1
            val parallel = ImageScanService.isRunning
            // The thread count is derived from the row count, not from the number of candidates.
            val optimalThreadCount = com.bumptech.glide.c_2.T(countOnly)

            // The incrementer is built on progressFlow with the last candidate index and is passed
            // to scanFilesAsync along with the candidates.
            val mNotifyProgress = CappedIncrementer(progressFlow, i, 2)
            val result = scanService.scanFilesAsync(
                duplicateFiles,
                optimalThreadCount,
                appContext,
                mNotifyProgress
            )

            // Results are published only when neither flag was cleared during the asynchronous
            // scan.
            if (isRunningFlow.value && ImageScanService.isScanning.value) {
                MediaUris.storeScanResult(i4.n_2.D0(result))


                val duplicateClassList = arrayListOf<MainClass>()

                val groupedByType =
                    MediaUtils.groupItems(result, true).values.sortedWith { t, t2 ->
                        t2.size.compareTo(t.size)
                    }

                // The files that were not candidates are counted as already done. For example,
                // with countOnly 100, 40 candidates and progress at 38, the value is 98, and
                // durationOfOne becomes 93.
                val currentProgress = countOnly - duplicateFiles.size + progressFlow.value

                // If the sum exceeds the row count, the cap becomes countOnly itself instead of
                // five less.
                val durationOfOne = when {
                    currentProgress > countOnly -> countOnly
                    else -> currentProgress.minus(5)
                }

                // groupNo advances only for groups of two or more, so the numbers stay
                // consecutive.
                var groupNo = 1

                for (item in groupedByType) {
                    if (item.size > 1) {
                        // The first file of a group stays, the rest are preselected
                        item.subList(1, item.size).forEach { data ->
                            data.selected.value = true
                        }
                        // The first file's flag is cleared explicitly, because a state from the
                        // earlier grouping may already be true.
                        item[0].selected.value = false

                        // Every group starts with selectedGroup set to true, records its full size
                        // as the selected count, and takes its byte size from the first file.
                        duplicateClassList.add(
                            MainClass(
                                item = "ListTypeGroupByFolderScan",
                                groupsNo = groupNo,
                                mediaItemArrayList = i4.n_2.C0(item),
                                selectedGroupCount = item.size,
                                selectedGroup = mutableStateOf(true),
                                groupByteSize = item[0].byteSize
                            )
                        )

                        groupNo++
                    }

                    // Progress advances once per group whether or not the group was kept, capped
                    // at durationOfOne.
                    if (progressFlow.value < durationOfOne) progressFlow.value += 1
                    if (!ImageScanService.isScanning.value) break
                }

                if (ImageScanService.isScanning.value) {
                    // resultList is replaced, not merged, before the delete summary is computed
                    // from it.
                    resultList.clear()
                    resultList.addAll(duplicateClassList)

                    MediaUtils.updateDeleteSummary(appContext, resultList)

                    // Advance the progress step by step up to the total count
                    while (progressFlow.value < countOnly && ImageScanService.isScanning.value) {
                        // Each step waits at least one millisecond, so going from 93 to 100 takes
                        // at least seven steps.
                        delay(1)
                        progressFlow.value = progressFlow.value + 1
                    }

                    hasResultsFlow.value = duplicateClassList.size != 0

                    displayList.clear()
                    displayList.addAll(duplicateClassList)

                    MediaUtils.isScanCompleted.value = true
                    scannedCountFlow.value = true
                    // This sets the same total as countOnly, because countFlow was assigned that
                    // value earlier.
                    progressFlow.value = countFlow.value
                    // This is true only if every shown group is selected. Freshly built groups all
                    // are, and an empty list also gives true.
                    isFinishedState.value =
                        displayList.size == displayList.count { it.selectedGroup.value }
                    if (ImageScanService.isScanning.value) {
                        MediaUtils.isFolderClearPending.value = false
                        scanService.stopScanning(
                            appContext,
                            null,
                            6
                        )
                    }
                }
            }

            cursorOnly?.close()
        } else {
            // In this branch isRunningFlow stays true and the loading state is set, but no count
            // or result is produced.
            MediaUtils.isFolderClearPending.value = false
            isLoadingState.value = true
        }

    }
}
