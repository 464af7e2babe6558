/*
 * Moves a selection out of the item lists and drives the shared progress state. It copies the
 * selection, resets and fills the counters and, only when permanentDelete is true, updates each
 * item's media entry while stepping the processed counter. It then builds the status text, records
 * the clean through the service, and removes the copied items from the remaining list. Finally it
 * updates the visibility flags and selection, and calls finishMove.
 */
package app.scan

import android.content.Context
import android.net.Uri
import app.item.AllFileDetailsData
import app.item.FeatureType
import app.item.MediaType
import app.list.ItemList
import app.media.MediaUtils
import app.media2.MainViewModel
import app.observable.MutableFlowValue
import app.state.StateHolder
import app.ui3.AppPreferences
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.MoveToTrashService
import kotlinx.coroutines.delay
import runtime.setValue

/**
 * Moves the selected items to the trash and updates the counters, the status text
 * and the selection state afterwards.
 */
class TrashMoveJob(
    private val items: ItemList,
    private val service: MoveToTrashService,
    private val processedCount: MutableFlowValue<Int>,
    private val totalCount: MutableFlowValue<Int>,
    private val busyFlag: MutableFlowValue<Boolean>,
    private val progressFlag: MutableFlowValue<Boolean>,
    private val stateHolder: StateHolder,
    private val permanentDelete: Boolean,
    private val mediaUri: Uri,
    private val category: FeatureType,
    private val prefs: AppPreferences,
    private val statusLogger: MutableFlowValue<String>,
    private val remainingItems: ItemList,
    private val hasRemaining: MutableFlowValue<Boolean>,
    private val settings: MainViewModel,
    private val scanMode: MediaType,
    private val cancelFlag: MutableFlowValue<Boolean>
) {
    suspend fun run() {
        // An empty selection returns before any shared flag or counter is changed.
        if (items.isEmpty()) return

        val context: Context = service.applicationContext

        // This is a shared flag on MoveToTrashService, and it is raised before the counters are
        // reset.
        MoveToTrashService.isCleaning.value = true

        // Reset all counters and status flags
        MoveToTrashService.resetCounters(processedCount, totalCount, busyFlag, progressFlag)
        stateHolder.setValue(false)
        // busyFlag is set only after resetCounters, which also receives it, has run.
        busyFlag.value = true

        // Take snapshot of items
        val snapshot = ArrayList<AllFileDetailsData>()
        val cr = context.contentResolver
        // The loop and the later removeAll use this copy, so the count stays fixed across the
        // suspending delays.
        snapshot.addAll(items)
        // totalCount is the upper bound that the progress guard below compares against.
        totalCount.value = snapshot.size
        // The sum only grows inside the permanentDelete branch, so when that flag is false the
        // size passed on is 0.
        var totalBytes = 0L

        // Update each item's media record and advance the progress
        if (permanentDelete) {
            for (item in snapshot) {
                totalBytes += item.byteSize
                MediaUtils.updateMediaItem(context, item, cr, mediaUri, "_data")

                // With 3 items the counter goes 0→1→2→3. At that point 3 <= 2 fails, so it can
                // never pass totalCount.
                if (processedCount.value <= totalCount.value - 1) {
                    // A 50 ms pause per item spaces out the progress updates.
                    delay(50)
                    processedCount.value = processedCount.value + 1
                }
            }
        }

        val totalSizeText = MediaUtils.formatSize(context, totalBytes)
        // More than one item picks index 1 of junk_names; a single item picks index 0.
        val itemLabel = if (snapshot.size > 1)
            context.resources.getStringArray(R.array.junk_names)[1]
        else
            context.resources.getStringArray(R.array.junk_names)[0]

        // This receives the same byte total and permanentDelete flag that the status text uses.
        MoveToTrashService.markFirstTimeCleaned(service, category, totalBytes, permanentDelete, prefs, context)

        // Two items give "2 ", then the index-1 label and the formatted size in parentheses, with
        // a trailing space.
        val statusText = "${snapshot.size} $itemLabel ( $totalSizeText ) "

        statusLogger.value = statusText
        progressFlag.value = true

        // Remove cleaned items from remaining list
        remainingItems.removeAll(snapshot)

        // Copy of the remaining items; the result is not used
        ArrayList<AllFileDetailsData>().addAll(remainingItems)

        hasRemaining.value = remainingItems.isNotEmpty()
        // Search becomes visible exactly when no remaining items are left.
        MainViewModel.isSearchVisible.setValue(!hasRemaining.value)

        // Set selection state
        val notBlurry = scanMode != MediaType.BLURRY
        // notBlurry is false only when scanMode is BLURRY.
        settings.setOtherItemsSelected(false, notBlurry, context, items, remainingItems)

        // Finish the move with an empty list
        val remainingMap = ItemList()
        // finishMove receives a new, empty ItemList plus the same counters and flags that were
        // reset at the start.
        service.finishMove(
            scanMode, context, stateHolder, remainingMap, cancelFlag,
            totalCount, processedCount, busyFlag, progressFlag, settings,
            true, permanentDelete
        )

    }
}

/**
 * [TrashMoveJob] built by the names the trash connection gives its state holders ([named] only
 * tells this builder apart from the constructor).
 */
fun TrashMoveJob(
    deleteItemGroupBy: ItemList,
    moveToTrashService: MoveToTrashService,
    trashMoveDeleteProgress: MutableFlowValue<Int>,
    totalTrashMoveDeleteItems: MutableFlowValue<Int>,
    trashMoveDeleteStarted: MutableFlowValue<Boolean>,
    trashMoveDeleteListUpdating: MutableFlowValue<Boolean>,
    showLazyItemGrid: StateHolder,
    isBatchMode: Boolean,
    mediaStoreFilesUri: Uri,
    deleteCallback: FeatureType,
    model: AppPreferences,
    totalDeletedItemSize: MutableFlowValue<String>,
    mainItemGroupBy: ItemList,
    totalDuplicateFileCount: MutableFlowValue<Boolean>,
    mainViewModel: MainViewModel,
    deleteMode: MediaType,
    openCongratulationDialog: MutableFlowValue<Boolean>,
    named: Boolean = true
): TrashMoveJob = TrashMoveJob(
    deleteItemGroupBy, moveToTrashService, trashMoveDeleteProgress, totalTrashMoveDeleteItems,
    trashMoveDeleteStarted, trashMoveDeleteListUpdating, showLazyItemGrid, isBatchMode,
    mediaStoreFilesUri, deleteCallback, model, totalDeletedItemSize, mainItemGroupBy,
    totalDuplicateFileCount, mainViewModel, deleteMode, openCongratulationDialog
)
