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
import app.util.isApi26OrLater
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.RestoreService
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Binds to RestoreService, registers itself as the service's callback and passes its state
 * holders, plus the main view model, to RestoreProcessingCoroutine.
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
    val _totalDeleteRestoredItemSize : MutableStateFlow<Long>,
    val isUpdatingListMoveDeleteTrash: MutableStateFlow<Boolean>,
    val textSelectedCountRBin : MutableStateFlow<String>,
    val _isOpenCongratulationDialogRBin : MutableStateFlow<Boolean>,
    val _isToShowButtons : MutableStateFlow<Boolean>,
    val isSelectAllCheckBox : MutableState<Boolean>,
    val recycleBinActivityViewModel: RecycleBinActivityViewModel,
    val mainActivityViewModel: MainViewModel,
    ) : ServiceConnection {

    private var service: RestoreService? = null

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // The cast holds only for the binder of RestoreService; any other binder throws
        // ClassCastException.
        val localBinder = binder as RestoreService.MyBinder
        service = localBinder.service
        service?.apply {
            // Set before the early returns below, so the callback is registered even when the
            // service already runs in the foreground.
            callback = this@RestoreServiceConnection
        }

        val intent = Intent(context, RestoreService::class.java)
        if(isApi26OrLater()){
            // When isForeground is already true, the running-services scan and the start are both
            // skipped.
            if (!RestoreService.isForeground.value) {
                val manager =
                    context.getSystemService(AppCompatActivity.ACTIVITY_SERVICE) as ActivityManager
                // Nothing to start if the service already runs in the foreground
                for (info in manager.getRunningServices(Int.MAX_VALUE)) {
                    if (RestoreService::class.java.name == info.service.className) {
                        if (info.foreground) {
                            return
                        }
                    }
                }

                // Checked again so the service is not started while already in the foreground or
                // after isRestoreDone is set.
                if (!RestoreService.isForeground.value && !RestoreService.isRestoreDone.value) {
                    try {
                        // From API 26 a start from the background must go through
                        // startForegroundService; a refused start is only printed and the binding
                        // stays.
                        ContextCompat.startForegroundService(context, intent)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
        else context.startService(intent)

    }

    override fun onServiceDisconnected(name: ComponentName?) {}

    /**
     * Does nothing until onServiceConnected has set service; clears isStopped and sets isRestoring
     * before the coroutine runs.
     */
    fun startRestoration() {
        service?.let {
            RestoreService.isStopped.value = false
            RestoreService.isRestoring = true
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
