/*
 * Connects the recycle bin screen to the delete-permanently service and runs a permanent deletion
 * of the selected bin items through it. Binding delivers the service instance to
 * onServiceConnected, which stores it and links it back to this connection. On API 26 and later it
 * then starts the service in the foreground unless the service is already started, already in the
 * foreground or already deleting. startPermanentDeletion works only after that callback has stored
 * the service. It hands the service and every selection and progress flow to DeleteMediaCoroutine.
 */
package app.media2

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.G_2
import app.scan.DeleteMediaCoroutine
import app.util.ComposeViewHelpers.Companion.isApi26OrLater
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.DeletePermanentlyService
import kotlinx.coroutines.flow.MutableStateFlow
import app.media2.RecycleBinViewModel as RecycleBinActivityViewModel

/**
 * Holds the selection to delete and the flows for dialogs, progress, result and selection state,
 * and passes them on unchanged when a deletion begins.
 */
class DeletePermanentlyServiceConnection(
    val context : Context,
    val deleteListRecycleBin : LinkedHashSet<RecycleBinListItem>,
    val _isOpenProcessingDialog : MutableStateFlow<Boolean>,
    val isTrashMoveDeleteStarted: MutableStateFlow<Boolean>,
    val totalItemsTrashMoveDelete : MutableStateFlow<Int>,
    val _dataList : G_2<*>,
    val currentProgressTrashMoveDelete: MutableStateFlow<Int>,
    val _totalDeleteRestoredItemSize : MutableStateFlow<String>,
    val isUpdatingListMoveDeleteTrash: MutableStateFlow<Boolean>,
    val textSelectedCountRBin : MutableStateFlow<String>,
    val _isOpenCongratulationDialogRBin : MutableStateFlow<Boolean>,
    val _isToShowButtons : MutableStateFlow<Boolean>,
    val isSelectAllCheckBox : MutableState<Boolean>,
    val recycleBinActivityViewModel : RecycleBinActivityViewModel,
) : ServiceConnection {

    /**
     * The bin screen's form: its view model's selection, per-kind lists and selection summary.
     * The operation's dialogs, progress and result go to the view model's operation flows
     * (isProcessing, operationStarted, operationTotal, operationProgress, operationResultText,
     * isUpdatingList, isCongratulationDialogOpen); the selection's title, buttons and select-all
     * state are its titleText, progressFlow and selectionModeState. The per-kind lists are
     * rebuilt from the bin when the operation has published the new list.
     */
    constructor(
        context: Context,
        selectedItems: LinkedHashSet<RecycleBinListItem>,
        trashItems: MutableStateFlow<List<RecycleBinListItem>>,
        imageItems: MutableStateFlow<List<RecycleBinListItem>>,
        videoItems: MutableStateFlow<List<RecycleBinListItem>>,
        audioItems: MutableStateFlow<List<RecycleBinListItem>>,
        documentItems: MutableStateFlow<List<RecycleBinListItem>>,
        apkItems: MutableStateFlow<List<RecycleBinListItem>>,
        otherItems: MutableStateFlow<List<RecycleBinListItem>>,
        selectedCount: MutableStateFlow<Int>,
        selectedSize: MutableStateFlow<Long>,
        isProcessing: MutableStateFlow<Boolean>,
        isDeleting: MutableStateFlow<Boolean?>,
        viewModel: RecycleBinActivityViewModel,
    ) : this(
        context,
        selectedItems,
        isProcessing,
        viewModel.operationStarted,
        viewModel.operationTotal,
        viewModel.itemsLiveData,
        viewModel.operationProgress,
        viewModel.operationResultText,
        viewModel.isUpdatingList,
        viewModel.titleText,
        viewModel.isCongratulationDialogOpen,
        viewModel.progressFlow,
        viewModel.selectionModeState,
        viewModel,
    )

    /**
     * Stays null until onServiceConnected runs, and startPermanentDeletion does nothing while it
     * is null.
     */
    private var service: DeletePermanentlyService? = null
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // A null binder, or one of any other type, makes this cast throw.
        val localBinder: DeletePermanentlyService.MyBinder = binder as DeletePermanentlyService.MyBinder
        service = localBinder.service
        val intent = Intent(context, DeletePermanentlyService::class.java)
        // The back link is set before any start check, so it stays in place even when an early
        // return below skips the start.
        service?.deleteTask = this
        if (isApi26OrLater()) {
            // The companion's started flag is checked first, so the system lookup below runs only
            // when the service is not yet marked as started.
            if (!DeletePermanentlyService.started.value) {
                val manager =
                    context.getSystemService(AppCompatActivity.ACTIVITY_SERVICE) as ActivityManager
                // Nothing to start if the service already runs in the foreground
                for (info in manager.getRunningServices(Int.MAX_VALUE)) {
                    // Services are matched by class name, so any running instance of this service
                    // class counts, whatever intent started it.
                    if (DeletePermanentlyService::class.java.name == info.service.className) {
                        if (info.foreground) {
                            // Returning keeps the binding and the back link but skips the start,
                            // because a foreground instance already runs.
                            return
                        }
                    }
                }
                // The started flag is checked again, now together with deleting, so no second
                // foreground start happens during a deletion already under way.
                if (!DeletePermanentlyService.started.value && !DeletePermanentlyService.deleting.value) {
                    try {
                        // After startForegroundService the service must call startForeground soon,
                        // or the system stops the app; a refused start is only printed, and the
                        // bound service stays usable.
                        ContextCompat.startForegroundService(context, intent)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        } else {
            // Below API 26 a plain startService is used with no checks; on a running service this
            // only delivers another start command.
            context.startService(intent)
        }
    }

    /**
     * The stored service is left as it is on disconnect, so startPermanentDeletion keeps using the
     * last bound instance.
     */
    override fun onServiceDisconnected(name: ComponentName?) {}

    fun startPermanentDeletion() {
        service?.let {
            // Clearing the stop request before the run starts keeps a stop left over from an
            // earlier run from ending this one.
            DeletePermanentlyService.stopRequested.value = false
            DeletePermanentlyService.active = true
            // The arguments follow the primary constructor's field order, after the bound service.
            app.scan.DeleteMediaCoroutine(it,
                deleteListRecycleBin,
                _isOpenProcessingDialog,
                isTrashMoveDeleteStarted,
                totalItemsTrashMoveDelete,
                _dataList,
                currentProgressTrashMoveDelete,
                _totalDeleteRestoredItemSize,
                isUpdatingListMoveDeleteTrash,
                textSelectedCountRBin,
                _isOpenCongratulationDialogRBin,
                _isToShowButtons,
                isSelectAllCheckBox,
                recycleBinActivityViewModel)
        }
    }


}
