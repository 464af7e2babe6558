/*
 * Finds groups of visually similar photos in shared storage and publishes them into Compose state
 * lists and flows that the screen observes, while also updating a service notification and a
 * progress counter. The single invoke takes one of three paths: show the groups already held in
 * items again, regroup cached hashed images, or run a full scan. A full scan queries the media
 * store with excluded types and a minimum size, builds ImageItem rows, hashes them through the
 * service, compares and matches them in chunks, then groups them by Hamming distance.
 * allSelectedState serves as the progress counter through the phases and is refilled and reset
 * between them.
 */
package app.scan

import android.content.Context
import android.os.Environment
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService
import data.ExcludeTypePrefs
import data.ImageHashStore
import data.StoragePaths
import hashing.ImageHasher
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import model.ImageItem
import model.ScanType
import model.SimilarGroup
import query.SelectionTransform
import sorting.ScanComparator
import state.ScanState
import util.DeviceInfo
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * Being a suspend (CoroutineScope) -> Unit, an instance can be handed straight to coroutineScope
 * or a launcher, as scan does. The constructor states are shared with the caller and written in
 * place. items holds the last published groups, resultItems mirrors what is saved, and
 * selectedItemsCache keeps hashed images for a later regroup.
 */
class SimilarImageScanCoroutine(
    val items: SnapshotStateList<SimilarGroup>,
    val scanningState: MutableStateFlow<Boolean>,
    val resultItems: SnapshotStateList<SimilarGroup>,
    val context: Context,
    val hasItemsState: MutableStateFlow<Boolean>,
    val flagState: MutableState<Boolean>,
    val totalCountState: MutableStateFlow<Boolean>,
    val allSelectedState: MutableStateFlow<Int>,
    val inProgressFlag: MutableState<Boolean>,
    val progressState: MutableStateFlow<Int>,
    val scanService: ImageScanService,
    val selectionState: MutableState<Boolean>,
    val selectedItems: MutableStateFlow<Boolean>,
    val similaritySettings: ExcludeTypePrefs,
    val selectedItemsCache: MutableList<ImageItem>
) : suspend (CoroutineScope) -> Unit {

    /** Runs the scan in its own scope ([invoke]). */
    suspend fun scan() = coroutineScope { invoke(this) }

    /**
     * The early return covers the case where no scan flag is set and groups already exist;
     * everything after it resets the states and scans or regroups.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (!ScanState.similarScanRunning.value && !ScanState.otherScanRunning.value && items.isNotEmpty()) {
            // Show the groups of the previous scan again
            scanningState.value = true
            resultItems.clear()
            resultItems.addAll(items)
            ScanState.saveSimilarGroups(context, resultItems)
            hasItemsState.value = items.isNotEmpty()
            flagState.value = true
            totalCountState.value = true
            allSelectedState.value = items.size
            inProgressFlag.value = true
            progressState.value = items.size
            val title = scanService.applicationContext.resources.getString(R.string.similar_scan_completed)
            // true only when every published group has isSelected set; items is non-empty on this
            // path, so an empty list never reaches this check.
            selectionState.value = items.size == items.count { it.isSelected.value }
            scanService.updateNotification(context, title)
            return
        }
        scanningState.value = false
        // Clears the shared progress and result states before any notification or query, so the
        // screen does not show stale numbers from the previous run.
        scanService.resetScanStates(selectedItems, inProgressFlag, progressState, allSelectedState, hasItemsState, totalCountState)
        val message = scanService.applicationContext.resources.getString(R.string.scanning_files)
        val title = scanService.applicationContext.resources.getString(R.string.scanning_similar_photos)
        scanService.showScanNotification(context, title, message)
        val doneTitle = scanService.applicationContext.resources.getString(R.string.similar_scan_completed)
        // selectedItems must be true before the cursor loop and the final publish, because both
        // stop or skip when it is false.
        selectedItems.value = true
        ScanState.onScanStarted(context)
        flagState.value = false
        val applicationContext = context.applicationContext
        // Compares against the literal value of Environment.MEDIA_MOUNTED; without mounted storage
        // the run ends with only the active flag cleared and the notification left as it was.
        val mounted = Environment.getExternalStorageState() == "mounted"
        val pendingImages = ArrayList<ImageItem>()
        if (!mounted) {
            ScanState.scanActiveState().value = false
            inProgressFlag.value = true
            return
        }
        allSelectedState.value = 0
        pendingImages.clear()
        val contentResolver = applicationContext.contentResolver
        val uri = StoragePaths.imagesUri
        val excludedMimeTypes = listOf(
            "image/vnd.adobe.photoshop", "image/x-canon-cr2", "image/x-canon-cr3", "image/x-nikon-nef",
            "image/x-fuji-raf", "image/x-adobe-dng", "image/x-sony-arw", "image/tiff", "image/x-mamiya-mrf",
            "image/gif"
        )
        val excludedExtensions: Iterable<String> = listOf(
            "%.psd", "%.nef", "%.cr2", "%.cr3", "%.raf", "%.arw", "%.gif", "%.3fr", "%.rw2", "%.nrw", "%.dng"
        )
        // Builds one clause per excluded extension, joined with AND, through
        // SelectionTransform(25); the same list supplies the matching arguments below.
        val extensionSelection = excludedExtensions.joinToString(" AND ", transform = SelectionTransform(25))
        val minSize = arrayOf("45000")
        val selection: String
        val selectionArgs: Collection<String>
        // The argument list keeps the same order as the clauses: MIME types first, then
        // extensions, then the size bound. Reordering one without the other would pair values with
        // the wrong placeholders. Devices that fail supportsMimeTypeQuery get only the extension
        // and size filters.
        if (DeviceInfo.supportsMimeTypeQuery()) {
            selection = "(" + excludedMimeTypes.joinToString(" AND ", transform = SelectionTransform(26)) +
                " AND " + extensionSelection + ") AND _size >= ?"
            selectionArgs = excludedMimeTypes + excludedExtensions.map { it } + minSize
        } else {
            selection = "(" + extensionSelection + ") AND _size >= ?"
            selectionArgs = excludedExtensions.map { it } + minSize
        }
        val query = Pair(selection, selectionArgs.toTypedArray())
        // queryImages returns the row count together with a cursor that may be null; count drives
        // every progress bound that follows.
        val (count, cursor) = ScanState.queryImages(0, contentResolver!!, query, uri)
        progressState.value = 0
        inProgressFlag.value = true
        progressState.value = count
        if (count == 0) {
            hasItemsState.value = false
            totalCountState.value = true
            ScanState.similarScanRunning.value = false
            scanService.updateNotification(context, doneTitle)
        }
        val images = ArrayList<ImageItem>()
        val level = similaritySettings.getSimilarityLevel(context)
        // Maps the stored level to a distance threshold. For example, level 12 gives 30 and level
        // 20 gives 12, while any level other than 8, 12 or 20 falls back to 10.
        val hammingDistance = when (level) {
            8 -> 41
            12 -> 30
            20 -> 12
            else -> 10
        }
        // init must run before preferences is read, since the non-null assertion on the next line
        // throws if preferences is still null.
        similaritySettings.init(context)
        val editor = similaritySettings.preferences!!.edit()
        editor.putInt("HammingDistanceSimilarScan", hammingDistance)
        editor.apply()

        // Reached only when the early branch was skipped; with more than one group in items, a
        // scan flag must be set. The images hashed by the last full scan are then regrouped with
        // the current threshold, without querying or hashing again.
        if (items.size > 1) {
            // Regroup the images hashed by an earlier scan
            scanningState.value = true
            val cachedImages = ArrayList(selectedItemsCache)
            val lastIndex = cachedImages.size - 1
            val sortedImages = cachedImages.sortedWith(ScanComparator(8))
            ImageHashStore.saveAll(sortedImages.toMutableList())
            val groups = scanService.groupByHammingDistance(ArrayList(sortedImages), hammingDistance)
                .sortedWith(ScanComparator(9))
            val similarGroups = ArrayList<SimilarGroup>()
            // The do/while stops as soon as c_2.V().value turns false, leaving a partial list. The
            // check at the next if then prevents that partial list from being published.
            if (com.bumptech.glide.c_2.V().value) {
                val iterator = groups.iterator()
                var groupIndex = 1
                do {
                    if (!iterator.hasNext()) {
                        break
                    }
                    val group = iterator.next()
                    if (group.size > 1) {
                        similarGroups.add(
                            SimilarGroup(
                                "ListTypeGroupBySimilarPhoto", groupIndex, group.toList(), group.size,
                                mutableStateOf(false), group[0].scanType
                            )
                        )
                        groupIndex++
                    }
                    // Progress rises by one per group, capped at one below the cached image count.
                    // With 50 cached images it stops at 49.
                    if (allSelectedState.value < lastIndex) {
                        allSelectedState.value = allSelectedState.value + 1
                    }
                } while (com.bumptech.glide.c_2.V().value)
            }
            if (com.bumptech.glide.c_2.V().value) {
                similaritySettings.setSimilarImageCount(context, count)
                resultItems.clear()
                resultItems.addAll(similarGroups)
                ScanState.saveSimilarGroups(context, resultItems)
                // Let the progress run up to the total before showing the result
                while (allSelectedState.value < count && com.bumptech.glide.c_2.V().value) {
                    delay(1L)
                    allSelectedState.value = allSelectedState.value + 1
                }
                hasItemsState.value = similarGroups.size != 0
                items.clear()
                items.addAll(similarGroups)
                flagState.value = true
                totalCountState.value = true
                // progressState holds count at this point (set after the query), so the bar ends
                // full.
                allSelectedState.value = progressState.value
                selectionState.value = items.size == items.count { it.isSelected.value }
                if (com.bumptech.glide.c_2.V().value) {
                    ScanState.scanActiveState().value = false
                    scanService.updateNotification(context, doneTitle)
                }
            }
            cursor?.close()
            return
        }

        // Uses half the cores, with a minimum of one. Eight cores give 4 threads, and a single
        // core gives 0, which is raised to 1.
        val threads = (Runtime.getRuntime().availableProcessors() / 2).coerceAtLeast(1)
        val dispatcher = Dispatchers.Default.limitedParallelism(threads)
        if (cursor != null) {
            cursor.use { c ->
                val sizeColumn = c.getColumnIndexOrThrow("_size")
                c.getColumnIndexOrThrow("date_modified")
                val dataColumn = c.getColumnIndexOrThrow("_data")
                val idColumn = c.getColumnIndexOrThrow("_id")
                val widthColumn = c.getColumnIndexOrThrow("width")
                val heightColumn = c.getColumnIndexOrThrow("height")
                while (true) {
                    try {
                        // The loop ends when the cursor runs out or when selectedItems is cleared
                        // elsewhere; rows read before that point are still hashed.
                        if (!selectedItems.value || !c.moveToNext()) {
                            break
                        }
                        val size = c.getString(sizeColumn)
                        val id = c.getLong(idColumn)
                        val path = c.getString(dataColumn).toString()
                        var file: File? = null
                        try {
                            file = File(path)
                        } catch (e: Exception) {
                        }
                        // A row is kept only if it has a size and its path starts with the storage
                        // root, compared ignoring case.
                        if (size != null && file != null && path.startsWith(StoragePaths.rootPath, true)) {
                            val resolution = "" + c.getInt(widthColumn) + "x" + c.getInt(heightColumn)
                            val name = file.name
                            val extension = file.extension
                            // The key joins name, extension, resolution and size. For example,
                            // "a.jpg", 4000x3000 and 52000 give "a.jpg-jpg-4000x3000-52000".
                            val key = name + "-" + extension + "-" + resolution + "-" + size
                            val fileSize = size.toLong()
                            val selected = mutableStateOf(false)
                            images.add(
                                ImageItem(
                                    "ListTypeOnlyGridImage", name, key, null, path, null, false, selected,
                                    fileSize, id, ScanType.SIMILAR_IMAGE
                                )
                            )
                            if (allSelectedState.value < count) {
                                allSelectedState.value = allSelectedState.value + 1
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        break
                    }
                }
            }
        }
        if (cursor != null) {
            cursor.close()
        }
        // Hashing progress is reported into allSelectedState against count through
        // HashProgressCallback.
        val hashedGroups = scanService.computeImageHashes(scanService, images, HashProgressCallback(allSelectedState, count, 4))
        if (hashedGroups.isEmpty()) {
            allSelectedState.value = count
            hasItemsState.value = false
            totalCountState.value = true
            ScanState.scanActiveState().value = false
            scanService.updateNotification(context, doneTitle)
        }
        // The counter is shown full, paused, set back to zero and paused again, so the comparison
        // phase starts from an empty bar.
        allSelectedState.value = count
        delay(500L)
        allSelectedState.value = 0
        delay(800L)
        scanningState.value = true
        val lastIndex = count - 1
        val iterator = hashedGroups.iterator()
        var groupCount = 0
        while (iterator.hasNext()) {
            iterator.next().size
            groupCount++
        }
        val total = count.toDouble()
        // Worked cases: 1000 images in 500 groups give ratio 2 and step 2, so target is 999. 50
        // images in 50 groups give ratio 1 and step 4, so target is 48. With no groups, the
        // division yields infinity, target drops below zero and falls back to count - 1.
        val ratio = Math.rint(total / groupCount)
        val step = if (count - groupCount < 100) 4 else 2
        var target = (total - (if (ratio.toInt() == 1 && step == 4) 2.0 else ratio / 2)).toInt()
        if (target <= 0) {
            target = lastIndex
        }
        val chunkSize = com.bumptech.glide.c_2.T(count)
        val hasher = ImageHasher(scanService)
        val compareProgress = GroupProgressCallback(step, allSelectedState, target, 2)
        // The groups are compared in chunks with the hasher, regrouped by key, and then matched by
        // GroupMatchingTask run as a coroutineScope block on the limited dispatcher. Both stages
        // report into the same counter up to target.
        val compared = scanService.compareGroups(hashedGroups, chunkSize, hasher, compareProgress)
        val matchGroups = ScanState.groupByKey(compared, true).values.toList()
        val matchProgress = GroupProgressCallback(step, allSelectedState, target, 3)
        val similarImages = coroutineScope(
            GroupMatchingTask(matchGroups, chunkSize, dispatcher, scanService, 14, context, matchProgress)
        )
        // Results are stored and published only if selectedItems is still true after matching.
        if (selectedItems.value) {
            if (com.bumptech.glide.c_2.V().value) {
                ImageHashStore.saveAll(similarImages.toMutableList())
                val imagesCopy = ArrayList(similarImages)
                // Replaces the cache with this run's hashed images, which is what the regroup path
                // above reads on a later run.
                selectedItemsCache.clear()
                selectedItemsCache.addAll(imagesCopy)
                val groups = scanService.groupByHammingDistance(imagesCopy, hammingDistance)
                    .sortedWith(ScanComparator(10))
                val similarGroups = ArrayList<SimilarGroup>()
                if (com.bumptech.glide.c_2.V().value) {
                    val groupIterator = groups.iterator()
                    var groupIndex = 1
                    do {
                        if (!groupIterator.hasNext()) {
                            break
                        }
                        val group = groupIterator.next()
                        if (group.size > 1) {
                            similarGroups.add(
                                SimilarGroup(
                                    "ListTypeGroupBySimilarPhoto", groupIndex, group.toList(), group.size,
                                    mutableStateOf(false), group[0].scanType
                                )
                            )
                            groupIndex++
                        }
                        // The counter advances only when groupIndex is a multiple of step, and it
                        // stays below count - 1.
                        if (groupIndex % step == 0) {
                            if (allSelectedState.value < lastIndex) {
                                allSelectedState.value = allSelectedState.value + 1
                            }
                        }
                    } while (com.bumptech.glide.c_2.V().value)
                }
                if (com.bumptech.glide.c_2.V().value) {
                    similaritySettings.setSimilarImageCount(context, count)
                    resultItems.clear()
                    resultItems.addAll(similarGroups)
                    ScanState.saveSimilarGroups(context, resultItems)
                    // Let the progress run up to the total before showing the result
                    while (allSelectedState.value < count && com.bumptech.glide.c_2.V().value) {
                        delay(1L)
                        allSelectedState.value = allSelectedState.value + 1
                    }
                    hasItemsState.value = similarGroups.size != 0
                    items.clear()
                    items.addAll(similarGroups)
                    flagState.value = true
                    totalCountState.value = true
                    allSelectedState.value = progressState.value
                    selectionState.value = items.size == items.count { it.isSelected.value }
                    if (com.bumptech.glide.c_2.V().value) {
                        ScanState.scanActiveState().value = false
                        scanService.updateNotification(context, doneTitle)
                    }
                }
            }
        }
        cursor?.close()
    }
}
