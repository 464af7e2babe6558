/*
 * Connects the recycle bin screen to the restore service and runs the restoration of the selected
 * bin items through it. Binding delivers the service to onServiceConnected, which stores it and
 * sets the service's callback to this connection. On API 26 and later it then starts the service
 * in the foreground unless the service is already in the foreground or its restore-done flag is
 * set. startRestoration needs that stored service, then calls RestoreProcessingCoroutine on the
 * context with the service, all the screen's flows and both view models. The secondary constructor
 * takes these flows from the bin view model.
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
import app.scan.RestoreProcessingCoroutine
import app.util.ComposeViewHelpers.Companion.isApi26OrLater
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.RestoreService
import kotlinx.coroutines.flow.MutableStateFlow
import app.media2.RecycleBinViewModel as RecycleBinActivityViewModel

/**
 * Unlike the delete connection, this one also carries the data-found flow and the main view model
 * through to the restoration.
 */
class RestoreServiceConnection(
    val context: Context,
    val deleteListRecycleBin : LinkedHashSet<RecycleBinListItem>,
    val _isOpenProcessingDialog : MutableStateFlow<Boolean>,
    val isTrashMoveDeleteStarted : MutableStateFlow<Boolean>,
    val totalItemsTrashMoveDelete : MutableStateFlow<Int>,
    val _dataList : G_2<*>,
    val _isDataFound : MutableStateFlow<Boolean>,
    val currentProgressTrashMoveDelete: MutableStateFlow<Int>,
    val _totalDeleteRestoredItemSize : MutableStateFlow<String>,
    val isUpdatingListMoveDeleteTrash: MutableStateFlow<Boolean>,
    val textSelectedCountRBin : MutableStateFlow<String>,
    val _isOpenCongratulationDialogRBin : MutableStateFlow<Boolean>,
    val _isToShowButtons : MutableStateFlow<Boolean>,
    val isSelectAllCheckBox : MutableState<Boolean>,
    val recycleBinActivityViewModel: RecycleBinActivityViewModel,
    val mainActivityViewModel: MainViewModel,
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
        restoredItems: MutableStateFlow<List<RecycleBinListItem>>,
        documentItems: MutableStateFlow<List<RecycleBinListItem>>,
        apkItems: MutableStateFlow<List<RecycleBinListItem>>,
        otherItems: MutableStateFlow<List<RecycleBinListItem>>,
        selectedCount: MutableStateFlow<Int>,
        selectedSize: MutableStateFlow<Long>,
        isProcessing: MutableStateFlow<Boolean>,
        isDeleting: MutableStateFlow<Boolean?>,
        viewModel: RecycleBinActivityViewModel,
        mainViewModel: MainViewModel,
    ) : this(
        context,
        selectedItems,
        isProcessing,
        viewModel.operationStarted,
        viewModel.operationTotal,
        viewModel.itemsLiveData,
        viewModel.isDataFound,
        viewModel.operationProgress,
        viewModel.operationResultText,
        viewModel.isUpdatingList,
        viewModel.titleText,
        viewModel.isCongratulationDialogOpen,
        viewModel.progressFlow,
        viewModel.selectionModeState,
        viewModel,
        mainViewModel,
    )

    /**
     * Stays null until onServiceConnected runs, and startRestoration does nothing while it is
     * null.
     */
    private var service: RestoreService? = null

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // A null binder, or one of any other type, makes this cast throw.
        val localBinder = binder as RestoreService.MyBinder
        service = localBinder.service
        service?.apply {
            // The callback is set before the start checks, so it stays in place even when an early
            // return below skips the start.
            callback = this@RestoreServiceConnection
        }

        val intent = Intent(context, RestoreService::class.java)
        // Only API 26 and later take the foreground path with its checks; older versions always
        // call startService, which on a running service just delivers another start command.
        if(isApi26OrLater()){
            // isForeground is checked first, so the system lookup below runs only when the service
            // is not yet marked as foreground.
            if (!RestoreService.isForeground.value) {
                val manager =
                    context.getSystemService(AppCompatActivity.ACTIVITY_SERVICE) as ActivityManager
                // Nothing to start if the service already runs in the foreground
                for (info in manager.getRunningServices(Int.MAX_VALUE)) {
                    // Services are matched by class name, so any running instance of this service
                    // class counts.
                    if (RestoreService::class.java.name == info.service.className) {
                        if (info.foreground) {
                            // Returning keeps the binding and the callback but skips the start,
                            // because a foreground instance already runs.
                            return
                        }
                    }
                }

                // isForeground is checked again, now together with isRestoreDone, so no foreground
                // start happens while the restore-done flag is set.
                if (!RestoreService.isForeground.value && !RestoreService.isRestoreDone.value) {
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
        }
        else context.startService(intent)

    }

    /**
     * The stored service is left as it is on disconnect, so startRestoration keeps using the last
     * bound instance.
     */
    override fun onServiceDisconnected(name: ComponentName?) {}

    fun startRestoration() {
        service?.let {
            // Clearing the stop flag before the run starts keeps a stop left over from an earlier
            // run from ending this one.
            RestoreService.isStopped.value = false
            RestoreService.isRestoring = true
            // RestoreProcessingCoroutine is called as an extension on the context, with the
            // arguments in the primary constructor's field order after the bound service.
            context.RestoreProcessingCoroutine(it,
                deleteListRecycleBin,
                _isOpenProcessingDialog,
                isTrashMoveDeleteStarted,
                totalItemsTrashMoveDelete,
                _dataList,
                _isDataFound,
                currentProgressTrashMoveDelete,
                _totalDeleteRestoredItemSize,
                isUpdatingListMoveDeleteTrash,
                textSelectedCountRBin,
                _isOpenCongratulationDialogRBin,
                _isToShowButtons,
                isSelectAllCheckBox,
                recycleBinActivityViewModel,
                mainActivityViewModel)
        }
    }
}
