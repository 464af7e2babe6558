/*
 * Scans external storage for images and reports each stage through the StateFlows and Compose
 * state it is handed, which the UI observes. run either shows the existing result again or resets
 * that shared state and calls startScanning. startScanning first counts files on the IO
 * dispatcher, then collects images into an ordered set, sorts them when sorting is enabled, and
 * copies them into mediaList and selectedItems. Each path finishes by passing the finished status
 * text to stopScanning.
 */
package app.scan

import android.content.Context
import android.os.Environment
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.comparator.GroupComparator
import app.item.AllFileDetailsData
import app.media2.MainViewModel
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Locale
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * The primary constructor takes the service, the context and then the state holders. The secondary
 * constructor accepts the same thirteen values in a different order and only reorders them, so
 * callers must pass each holder to the parameter of matching type and meaning.
 */
class ImageScanTask(
    private val scanService: ImageScanService,
    private val appContext: Context,
    private val scanningFlow: MutableStateFlow<Boolean>,
    private val sortEnabledFlow: MutableStateFlow<Boolean>,
    private val progressFlow: MutableStateFlow<Int>,
    private val countFlow: MutableStateFlow<Int>,
    private val hasItemsFlow: MutableStateFlow<Boolean>,
    private val busyFlow: MutableStateFlow<Boolean>,
    private val scanDoneState: MutableState<Boolean>,
    private val allSelectedState: MutableState<Boolean>,
    private val selectAllState: MutableState<Boolean>,
    private val selectedItems: SnapshotStateList<AllFileDetailsData>,
    private val mediaList: SnapshotStateList<AllFileDetailsData>
) {
    /**
     * The thumbnail scan as the scan connection builds it, with the connection's state holders in
     * its order (the same order as the other "Others" scan, DuplicateScanWorker).
     */
    constructor(
        selectedItems: SnapshotStateList<AllFileDetailsData>,
        scanningFlow: MutableStateFlow<Boolean>,
        appContext: Context,
        mediaList: SnapshotStateList<AllFileDetailsData>,
        hasItemsFlow: MutableStateFlow<Boolean>,
        selectAllState: MutableState<Boolean>,
        busyFlow: MutableStateFlow<Boolean>,
        progressFlow: MutableStateFlow<Int>,
        scanDoneState: MutableState<Boolean>,
        countFlow: MutableStateFlow<Int>,
        scanService: ImageScanService,
        allSelectedState: MutableState<Boolean>,
        sortEnabledFlow: MutableStateFlow<Boolean>
    ) : this(
        scanService, appContext, scanningFlow, sortEnabledFlow, progressFlow, countFlow,
        hasItemsFlow, busyFlow, scanDoneState, allSelectedState, selectAllState, selectedItems, mediaList
    )

    /** Runs the scan ([run]). */
    suspend fun scan() = run()


    /**
     * Scans again when MainViewModel.isDuplicateClearPending is true or selectedItems is empty.
     * Otherwise it marks the result as ready and computes allSelectedState from the selection
     * flags. For example, with 4 items of which 3 are selected, 4 == 3 is false, so
     * allSelectedState becomes false.
     */
    suspend fun run() {
        // No rescan pending and results already present: show them again instead of scanning
        if (!MainViewModel.isDuplicateClearPending.value && selectedItems.isNotEmpty()) {
            scanningFlow.value = true
            MainViewModel.updateSelectionSummary(appContext, mediaList, false)
            hasItemsFlow.value = selectedItems.isNotEmpty()
            selectAllState.value = true
            busyFlow.value = true
            progressFlow.value = selectedItems.size
            scanDoneState.value = true
            countFlow.value = selectedItems.size
            val statusScanning = scanService.applicationContext.resources.getString(R.string.scan_finished)
            allSelectedState.value = selectedItems.size == selectedItems.count { it.isSelected.value }
            stopScanning(statusScanning)
            return
        }

        // scanningFlow stays false through the counting phase and becomes true again only just
        // before images are collected.
        scanningFlow.value = false
        ImageScanService.resetScanState(
            scanService,
            sortEnabledFlow,
            scanDoneState,
            countFlow,
            progressFlow,
            hasItemsFlow,
            busyFlow
        )

        startScanning()
    }

    private suspend fun startScanning() {
        val folder = Environment.getExternalStorageDirectory()
        // These folder names are passed to collectImages so that thumbnail caches are skipped.
        val excludeFolders = listOf(".thumbnails", ".thumbs")
        val scanningText = scanService.applicationContext.resources.getString(R.string.scanning_files)
        val startScanText = scanService.applicationContext.resources.getString(R.string.scan_started)

        ImageScanService.showScanNotification(
            scanService,
            appContext,
            startScanText,
            scanningText
        )

        val statusScanning = scanService.applicationContext.resources.getString(R.string.scan_finished)
        sortEnabledFlow.value = true

        MainViewModel.createNotificationChannel2(appContext)
        selectAllState.value = false
        val state = Environment.getExternalStorageState()
        val mExternalStorageAvailable = Environment.MEDIA_MOUNTED == state
        val imageList = ArrayList<AllFileDetailsData>()

        // Locale.US keeps the MM/dd/yyyy output the same whatever the device locale; the formatter
        // is used inside collectImages.
        val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)

        // When storage is not mounted, no counting or collection happens, and only the
        // notification, sortEnabledFlow and selectAllState changes above take effect.
        if (mExternalStorageAvailable) {
            progressFlow.value = 0
            imageList.clear()
            countFlow.value = 15000
            scanDoneState.value = true

            // Count the files off the main thread first
            val count = withContext(Dispatchers.IO) {
                CountFilesCoroutine(progressFlow, scanService, folder)
            }
            progressFlow.value = 15000
            delay(500)
            countFlow.value = 0
            countFlow.value = count

            // A count of zero marks the result as empty, clears the pending-rescan flag and posts
            // the finished status.
            if (count == 0) {
                hasItemsFlow.value = false
                progressFlow.value = count
                busyFlow.value = true
                MainViewModel.isDuplicateClearPending.value = false
                stopScanning(statusScanning)
            }

            progressFlow.value = count
            delay(500)
            progressFlow.value = 0
            delay(800)
            scanningFlow.value = true
            try {
                // A LinkedHashSet drops entries that are equal by equals/hashCode and keeps the
                // order in which collectImages added them.
                val commonVideos = LinkedHashSet<AllFileDetailsData>()
                ImageScanService.collectImages(
                    folder,
                    excludeFolders,
                    commonVideos,
                    progressFlow,
                    count,
                    appContext,
                    simpleDateFormat,
                    sortEnabledFlow
                )
                val fileList = commonVideos.toList()
                imageList.clear()
                imageList.addAll(fileList)

            } catch (e: Exception) {
            }

            // This is the same empty-result handling as for a zero count, applied when collection
            // produced nothing.
            if (imageList.size == 0) {
                hasItemsFlow.value = false
                busyFlow.value = true
                MainViewModel.isDuplicateClearPending.value = false
                progressFlow.value = count
                stopScanning(statusScanning)
            }
            // Sorting needs sorting to be enabled, ImageScanService.isScanning to still be true,
            // and at least two items, since one item is already in order.
            if (sortEnabledFlow.value && ImageScanService.isScanning.value && imageList.size > 1) {
                imageList.sortWith(GroupComparator(11))
            }
            // The result is published only while ImageScanService.isScanning is true. If the scan
            // was stopped in the meantime, mediaList and selectedItems keep their previous
            // contents.
            if (ImageScanService.isScanning.value) {
                mediaList.clear()
                mediaList.addAll(imageList)
                MainViewModel.updateSelectionSummary(appContext, mediaList, false)
                hasItemsFlow.value = imageList.size != 0
                // selectedItems is replaced by the full result rather than merged, which is why
                // allSelectedState is set to true right after.
                selectedItems.clear()
                selectedItems.addAll(imageList)
                allSelectedState.value = true
                MainViewModel.isBlurryDeleteRunning.value = true
                busyFlow.value = true
                // This sets progress equal to countFlow, which holds count at this point, so the
                // progress display reaches its end.
                progressFlow.value = countFlow.value
                if (ImageScanService.isScanning.value) {
                    MainViewModel.isDuplicateClearPending.value = false
                    stopScanning(statusScanning)
                }
            }
        }
    }

    /**
     * Delegates to ImageScanService.stopScanning with the given status text and the constant 2,
     * which every call from this class shares.
     */
    private fun stopScanning(statusText: String) {
        ImageScanService.stopScanning(scanService, appContext, statusText, 2)
    }
}
