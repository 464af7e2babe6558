/*
 * Finishes a restore: it republishes the remaining recycle-bin items and resets the UI flags. When
 * RestoreService.isRestoring is set, it also posts the bin size and a result message to the main
 * handler, clears the selection and counters, records whether the bin is now empty and stops the
 * service.
 */
package app.scan

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.RestoreService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import app.item.RecycleBinFile
import runnables.ServiceRunnable
import app.ui3.AppPreferences
import app.media2.MainViewModel

class RestoreCoroutine(
    private val resultLiveData: MutableLiveData<List<RecycleBinFile>>,
    private val paths: ArrayList<RecycleBinFile>,
    private val isRunning: MutableStateFlow<Boolean>,
    private val statusText: MutableStateFlow<String>,
    private val isDone: MutableStateFlow<Boolean>,
    private val isRestoring: MutableState<Boolean>,
    private val service: RestoreService,
    private val context: Context,
    private val selectedCount: MutableStateFlow<Int>,
    private val successFlag: MutableStateFlow<Int>,
    private val showDone: MutableStateFlow<Boolean>,
    private val showProgress: MutableStateFlow<Boolean>,
    private val showError: MutableStateFlow<Boolean>,
    private val selectedIds: LinkedHashSet<RecycleBinFile>,
    private val listener: MainViewModel
) {
    suspend fun run() {
        // Observers receive an empty list first, then after 500 ms the remaining items.
        resultLiveData.value = emptyList()
        delay(500L)
        resultLiveData.value = paths
        isRunning.value = false
        statusText.value = ""
        isDone.value = false
        isRestoring.value = false

        // Only the first finished restore finalizes the service.
        if (RestoreService.isRestoring) {
            // The flag is cleared before finalizing and set back to true only at the end of the
            // try, so an exception inside leaves it false and later calls skip finalization.
            RestoreService.isRestoring = false

            val size = service.recycleBinManager.getRecycleBinSizeText(context)

            val mainHandler = service.mainHandler
            mainHandler.post(ViewModelRunnable(listener, size, 1))

            RestoreService.isRestoreDone.value = false
            // showDone is raised only when the restore was not cancelled.
            if (!RestoreService.cancelled.value) {
                showDone.value = true
            }

            // Same singular or plural choice as the batch message: index 1 when more than one file
            // was selected, otherwise index 0.
            val count = if (selectedCount.value > 1) {
                context.resources.getStringArray(R.array.warning)[1]
            } else {
                context.resources.getStringArray(R.array.warning)[0]
            }

            val snippet = selectedCount.value.toString() + " " + count

            try {
                RestoreService.busy.value = false

                mainHandler.post(
                    ServiceRunnable(service, context, snippet, successFlag, 3)
                )

                selectedIds.clear()
                service.resetCounters(selectedCount, successFlag, showProgress, showError)

                // The trash is recorded as empty when no items remain after this restore.
                AppPreferences.setTrashEmpty(context, paths.isEmpty())

                // stopForeground(false) keeps the notification; the service is then stopped
                // through both stopSelf and stopService.
                service.stopForeground(false)
                service.stopSelf()
                service.stopService(
                    Intent(service, RestoreService::class.java)
                )
                RestoreService.isRestoring = true

            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
        }
    }
}
