/*
 * Tears down a permanent-delete run once deletion ends. It always clears the caller's running,
 * status and cancel flags and the UI state. Only while DeletePermanentlyService.active is set does
 * it go further: it clears that flag and the deleting flag, and marks completion unless a stop was
 * requested. It then posts a notification task with the deleted-count text, clears the pending
 * set, resets the counters, records whether the trash list is empty and stops the service. An
 * exception in that last block is printed, and the steps after it are skipped.
 */
package app.scan

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.item.RecycleBinFile
import app.tasks.RestoreNotificationTask
import app.ui3.AppPreferences
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.DeletePermanentlyService
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.LinkedHashSet
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

class StopDeleteCoroutine(private val isProcessing: MutableStateFlow<Boolean>,
                          private val statusText: MutableStateFlow<String>,
                          private val isCancelled: MutableStateFlow<Boolean>,
                          private val uiState: MutableState<Boolean>,
                          private val service: DeletePermanentlyService,
                          private val context: Context,
                          private val selectedCount: MutableStateFlow<Int>,
                          private val progressFlow: MutableStateFlow<Int>,
                          private val isComplete: MutableStateFlow<Boolean>,
                          private val firstFlow: MutableStateFlow<Boolean>,
                          private val secondFlow: MutableStateFlow<Boolean>,
                          private val pendingSet: LinkedHashSet<RecycleBinFile>,
                          private val items: ArrayList<RecycleBinFile>) {

    suspend fun run() {
        // These four resets run on every call, even when the service is no longer active.
        isProcessing.value = false
        statusText.value = ""
        isCancelled.value = false
        uiState.value = false
        // active is cleared as soon as the block is entered, so a second call finds it false and
        // skips the whole teardown.
        if (DeletePermanentlyService.active) {
            DeletePermanentlyService.active = false
            DeletePermanentlyService.deleting.value = false
            // When stopRequested is true, isComplete keeps whatever value it already had.
            if (DeletePermanentlyService.stopRequested.value == false) {
                isComplete.value = true
            }
            // singular or plural label, picked by the item count
            val type: String =
                if (selectedCount.value > 1) context.getResources()
                    .getStringArray(R.array.deleted_file_labels)[1] else context.getResources()
                    .getStringArray(R.array.deleted_file_labels)[0]
            // The text is built before resetFlows receives selectedCount, so it keeps the count as
            // it stood at the end of deletion. A count of 3, for example, gives "3 " followed by
            // the label at index 1.
            var add = "${selectedCount.value} $type"
            try {
                DeletePermanentlyService.started.value = false
                // The task is posted to the service's handler, so it runs later on that handler's
                // thread rather than inside this call.
                service.handler
                    .post(RestoreNotificationTask(service, context, add, progressFlow, 2))
                pendingSet.clear()
                DeletePermanentlyService.resetFlows(
                    selectedCount,
                    progressFlow,
                    firstFlow,
                    secondFlow
                )
                // items is the list the caller captured before deleting, so emptiness is judged on
                // that snapshot.
                AppPreferences.Companion.getInstance()
                    .setTrashEmpty(context, items.isEmpty())
                // Passing false leaves the notification in place while the service leaves the
                // foreground, and stopSelf and stopService then both ask the system to stop it.
                service.stopForeground(false)
                service.stopSelf()
                service.stopService(
                    Intent(
                        service,
                        DeletePermanentlyService::class.java
                    )
                )
                // Reached only if no step above threw; active stays false either way.
                DeletePermanentlyService.active = false
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        }
    }
}
