/*
 * Binds to MoveToTrashService, then, once connected, keeps a reference to the service, registers
 * itself as the service's callback and makes sure the service is started. On API 26 and later it
 * starts the service in the foreground only when it is not already foreground or cleaning; on
 * older versions it starts it as a plain service. startTrashMoveDelete then runs a trash job on
 * the service's lifecycleScope and hands the job the shared lists and progress and flag holders
 * from the constructor, which the job updates. Until onServiceConnected has run,
 * startTrashMoveDelete does nothing.
 */
package app.media2

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.IBinder
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.item.FeatureType
import app.item.MediaType
import app.observable.MutableFlowValue
import app.scan.MoveToTrashBinder
import app.scan.TrashMoveJob
import app.scan.TrashScanCoroutine
import app.ui3.AppPreferences
import app.util.ComposeViewHelpers
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.MoveToTrashService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media2.MainViewModel
import app.item.ItemList
import app.item.StateHolder
import runtime.getValue
import runtime.setValue

/**
 * TrashScanCoroutine uses the ItemList pair, and TrashMoveJob uses the SnapshotStateList pair
 * marked Other, so callers must fill the pair that matches deleteMode.
 */
class TrashServiceConnection(
    val context: Context,
    val model: AppPreferences,
    val deleteListItemGroupBy: ItemList,
    val deleteListItemGroupByOther: androidx.compose.runtime.snapshots.SnapshotStateList<app.item.AllFileDetailsData>,
    val showLazyItemGrid: androidx.compose.runtime.MutableState<Boolean>,
    val totalDeletedItemSizeItems: MutableFlowValue<String>,
    val isDuplicateItemsFoundGroupBy: MutableFlowValue<Boolean>,
    val externalContentUri: Uri,
    val mainListItemGroupBy: ItemList,
    val mainListItemGroupByOther: androidx.compose.runtime.snapshots.SnapshotStateList<app.item.AllFileDetailsData>,
    label: String?,
    val deleteMode: MediaType,
    val isTrashMoveDeleteStarted: MutableFlowValue<Boolean>,
    val totalItemsTrashMoveDelete: MutableFlowValue<Int>,
    val currentProgressTrashMoveDelete: MutableFlowValue<Int>,
    val isUpdatingListMoveDeleteTrash: MutableFlowValue<Boolean>,
    val _isOpenCongratulationDialog: MutableFlowValue<Boolean>,
    val mainActivityViewModel: MainViewModel,
    val isBatchMode: Boolean,
    val sortOrder: MutableFlowValue<Pair<SelectionLimitType, Boolean>>,
    val deleteCallback: FeatureType,
) : ServiceConnection {
    /**
     * Assigned only in onServiceConnected; while it is null, startTrashMoveDelete silently does
     * nothing.
     */
    var trashService: MoveToTrashService? = null

    fun startTrashMoveDelete() {
        trashService?.let { svc ->
            MoveToTrashService.Companion.isStopped.setValue(false)
            MoveToTrashService.Companion.setMoving(true)
            // THUMBNAILS and BLURRY take the TrashMoveJob path; every other MediaType goes to
            // TrashScanCoroutine.
            val isOtherDeleteType = deleteMode == MediaType.THUMBNAILS || deleteMode == MediaType.BLURRY
            if (isOtherDeleteType) {
                // The job runs on Dispatchers.Default within the service's lifecycleScope, so it
                // is cancelled when that lifecycle is destroyed.
                svc.lifecycleScope.launch(Dispatchers.Default) {
                    TrashMoveJob(
                        deleteItemGroupBy = deleteListItemGroupByOther,
                        moveToTrashService = svc,
                        trashMoveDeleteProgress = currentProgressTrashMoveDelete,
                        totalTrashMoveDeleteItems = totalItemsTrashMoveDelete,
                        trashMoveDeleteStarted = isTrashMoveDeleteStarted,
                        trashMoveDeleteListUpdating = isUpdatingListMoveDeleteTrash,
                        showLazyItemGrid = showLazyItemGrid,
                        isBatchMode = isBatchMode,
                        mediaStoreFilesUri = externalContentUri,
                        deleteCallback = deleteCallback,
                        model = model,
                        totalDeletedItemSize = totalDeletedItemSizeItems,
                        mainItemGroupBy = mainListItemGroupByOther,
                        totalDuplicateFileCount = isDuplicateItemsFoundGroupBy,
                        mainViewModel = mainActivityViewModel,
                        deleteMode = deleteMode,
                        openCongratulationDialog = _isOpenCongratulationDialog
                    ).run()
                }
            } else {
                svc.lifecycleScope.launch(Dispatchers.Default) {
                    TrashScanCoroutine(
                        deleteItemGroupBy = deleteListItemGroupBy,
                        service = svc,
                        progress = currentProgressTrashMoveDelete,
                        totalItemCount = totalItemsTrashMoveDelete,
                        deleteStarted = isTrashMoveDeleteStarted,
                        listUpdating = isUpdatingListMoveDeleteTrash,
                        showLazyItemGrid = showLazyItemGrid,
                        deleteCallback = deleteCallback,
                        isBatchMode = isBatchMode,
                        model = model,
                        totalDeletedSize = totalDeletedItemSizeItems,
                        mainItemGroupBy = mainListItemGroupBy,
                        deleteMode = deleteMode,
                        sortOrder = sortOrder,
                        totalDuplicateFiles = isDuplicateItemsFoundGroupBy,
                        mainViewModel = mainActivityViewModel,
                        openCongratulationDialog = _isOpenCongratulationDialog,
                        externalContentUri = externalContentUri
                    ).run()
                }
            }
        }
    }

    override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
        // A binder that is not a MoveToTrashBinder makes this cast throw.
        trashService = (iBinder as MoveToTrashBinder).getTrashService()
        iBinder.getTrashService().setCallback(this)
        val intent = Intent(context, MoveToTrashService::class.java)

        // From API 26, background start limits require startForegroundService, so foreground state
        // is checked first.
        if (ComposeViewHelpers.isApi26OrLater()) {
            var serviceRunning = false
            // The ActivityManager scan is skipped when the service's own flag already reports
            // foreground.
            if (!MoveToTrashService.Companion.isForeground.getValue()) {
                val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Int.MAX_VALUE asks for every running service entry; a match needs both the
                // MoveToTrashService class name and the foreground flag.
                for (service in manager.getRunningServices(Int.Companion.MAX_VALUE)) {
                    if (MoveToTrashService::class.java.name == service.service.className && service.foreground) {
                        serviceRunning = true
                    }
                }
                // isForeground is read again here because it could have changed during the scan; a
                // service that is cleaning is not restarted.
                if (!serviceRunning && !MoveToTrashService.Companion.isForeground.getValue() && !MoveToTrashService.Companion.isCleaning.getValue()) {
                    try {
                        ContextCompat.startForegroundService(context, intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Returning here keeps the plain startService below from also running on API 26 and
            // later.
            return
        }

        // Below API 26 the service is started without any foreground or running check.
        context.startService(intent)
    }

    /**
     * trashService and all the shared flags are left as they were when the service disconnects.
     */
    override fun onServiceDisconnected(componentName: ComponentName?) {
    }

}
