package app.media2

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.item.FeatureType
import app.item.ItemList
import app.item.MediaType
import app.item.StateHolder
import app.observable.MutableFlowValue
import app.ui3.AppPreferences
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.MoveToTrashService

/**
 * [app.scan.TrashMoveJob] (the trash move of thumbnail and blurry files) built with the names the
 * trash connection gives its state holders; the arguments go to the job in the same order.
 */
@Suppress("UNCHECKED_CAST")
internal fun TrashMoveJob(
    deleteItemGroupBy: androidx.compose.runtime.snapshots.SnapshotStateList<app.item.AllFileDetailsData>,
    moveToTrashService: MoveToTrashService,
    trashMoveDeleteProgress: MutableFlowValue<Int>,
    totalTrashMoveDeleteItems: MutableFlowValue<Int>,
    trashMoveDeleteStarted: MutableFlowValue<Boolean>,
    trashMoveDeleteListUpdating: MutableFlowValue<Boolean>,
    showLazyItemGrid: MutableState<Boolean>,
    isBatchMode: Boolean,
    mediaStoreFilesUri: Uri,
    deleteCallback: FeatureType,
    model: AppPreferences,
    totalDeletedItemSize: MutableFlowValue<String>,
    mainItemGroupBy: androidx.compose.runtime.snapshots.SnapshotStateList<app.item.AllFileDetailsData>,
    totalDuplicateFileCount: MutableFlowValue<Boolean>,
    mainViewModel: MainViewModel,
    deleteMode: MediaType,
    openCongratulationDialog: MutableFlowValue<Boolean>,
): app.scan.TrashMoveJob = app.scan.TrashMoveJob(
    deleteItemGroupBy,
    moveToTrashService,
    trashMoveDeleteProgress,
    totalTrashMoveDeleteItems,
    trashMoveDeleteStarted,
    trashMoveDeleteListUpdating,
    showLazyItemGrid as StateHolder,
    isBatchMode,
    mediaStoreFilesUri,
    deleteCallback,
    model,
    totalDeletedItemSize,
    mainItemGroupBy,
    totalDuplicateFileCount,
    mainViewModel,
    deleteMode,
    openCongratulationDialog,
)
