/*
 * Permanently deletes the selected recycle-bin files one at a time while updating the progress
 * flows shared with DeletePermanentlyService. run copies the selection, raises the running and
 * deleting flags, resets the counters and sets the total. It then deletes each item on the IO
 * dispatcher, and for each success it runs RemoveDeletedItemCoroutine, adds the item's size and
 * bumps the count. Afterwards it publishes a summary and marks done, then runs FirstCleanFlagJob
 * and RefreshRecycleBinCoroutine in that order. Finally it passes every flow to
 * StopDeleteCoroutine on the main thread, which resets state and stops the service.
 */
package app.scan

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LiveData
import app.item.MediaType
import app.item.RecycleBinFile
import app.media.MediaUtils
import app.media2.MainViewModel
import app.media2.RecycleBinViewModel
import app.ui3.AppPreferences
import app.ui3.DeleteFilesCoroutine
import app.ui3.RecycleBinManager
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.DeletePermanentlyService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

class DeleteMediaCoroutine(private val itemsToDelete: LinkedHashSet<RecycleBinFile>,
                           private val runningFlow: MutableStateFlow<Boolean>,
                           private val service: DeletePermanentlyService,
                           private val countFlow: MutableStateFlow<Int>,
                           private val totalFlow: MutableStateFlow<Int>,
                           private val progressFlow: MutableStateFlow<Boolean>,
                           private val doneFlow: MutableStateFlow<Boolean>,
                           private val context: Context,
                           private val liveData: LiveData<List<RecycleBinFile>>,
                           private val messageHolder: MutableStateFlow<String>,
                           private val previewRepository: RecycleBinViewModel,
                           private val firstFlow: MutableStateFlow<String>,
                           private val secondFlow: MutableStateFlow<Boolean>,
                           private val uiState: MutableState<Boolean>,
                           private val finishedFlow: MutableStateFlow<Boolean>) {

    suspend fun run() {
        val list: MutableList<RecycleBinFile> = ArrayList()
        list.addAll(itemsToDelete)
        // An empty selection returns before any flag or flow is touched, so no teardown runs and
        // the service flags keep their values.
        if (list.isEmpty()) {
            return
        } else {
            runningFlow.value = true
            DeletePermanentlyService.Companion.deleting.value = true
            // The counters are reset before progress and total are set, so a new run never starts
            // from a previous run's values.
            DeletePermanentlyService.Companion.resetFlows(
                countFlow,
                totalFlow,
                progressFlow,
                doneFlow
            )
            progressFlow.value = true
            val size: Int = list.size
            totalFlow.value = size
            val contentResolver: ContentResolver = context.getContentResolver()
            val resultList: ArrayList<RecycleBinFile> = ArrayList()
            // This snapshot of the recycle-bin list is taken before anything is deleted, and
            // StopDeleteCoroutine later uses it to record whether the trash is empty.
            resultList.addAll(liveData.value?: emptyList<RecycleBinFile>())
            val groupedByType: MutableMap<MediaType?, MutableList<RecycleBinFile>> =
                LinkedHashMap<MediaType?, MutableList<RecycleBinFile>>()
            for (item: RecycleBinFile in list) {
                var key: MediaType? = item.fileType
                if (!groupedByType.containsKey(key)) {
                    val value: MutableList<RecycleBinFile> = ArrayList<RecycleBinFile>()
                    groupedByType.put(key, value)
                }
                val group: MutableList<RecycleBinFile> = groupedByType.get(key) as MutableList<RecycleBinFile>
                group.add(item)
            }
            var totalSize: Long = 0
            var deletedCount: Int = 0
            // Items are handled strictly in sequence because each withContext call suspends until
            // its delete finishes.
            for (item: RecycleBinFile in list) {
                val uri: Uri
                // Images, audio and video map to their own MediaStore collections, and every other
                // type uses the generic external files URI.
                when (item.fileType) {
                    MediaType.IMAGE -> uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    MediaType.AUDIO -> uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    MediaType.VIDEO -> uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    else -> uri =
                        if (MediaUtils.isApi29OrLater()) MediaStore.Files.getContentUri("external") else MediaStore.Files.getContentUri(
                            "external"
                        )
                }
                val recycleBinManager: RecycleBinManager = service.recycleBinManager
                // "_data" is the MediaStore column that holds a file's path, and the item's
                // recycle-bin path is passed alongside it.
                val deleted: Boolean = withContext(Dispatchers.IO) {
                    DeleteFilesCoroutine(
                        recycleBinManager,
                        item.fileRecycleBinPath,
                        contentResolver,
                        uri,
                        "_data"
                    ).run()
                }
                // Failed deletions add nothing to the size or the count. For example, with five
                // items and two failures, deletedCount ends at 3 and totalSize sums only the three
                // successes.
                if (deleted) {
                    withContext(Dispatchers.IO) { RemoveDeletedItemCoroutine(service, item).run() }
                    totalSize += item.fileSize
                    deletedCount += 1
                    // Caps the count at the total: with total 5, a count of 4 becomes 5, and a
                    // count of 5 stays at 5.
                    if (countFlow.value <= totalFlow.value - 1) {
                        countFlow.value = countFlow.value + 1
                    }
                }
            }
            val deletedSize: String = MainViewModel.formatSize(context, totalSize)
            // singular or plural label, picked by the deleted count
            val type: String = if (deletedCount > 1) context.getResources()
                .getStringArray(R.array.deleted_file_labels)[1] else context.getResources()
                .getStringArray(R.array.deleted_file_labels)[0]
            // Reads as the count, then the label, then the formatted size of the bytes freed by
            // successful deletions.
            val message: String = "$deletedCount $type $deletedSize"
            messageHolder.value = message
            // The message is stored before doneFlow turns true, so anything that reacts to done
            // already finds the summary.
            doneFlow.value = true
            val pref: AppPreferences = AppPreferences.Companion.getInstance()
            withContext(Dispatchers.IO) { FirstCleanFlagJob(service, totalSize, pref, context).run() }
            withContext(Dispatchers.IO) { RefreshRecycleBinCoroutine(previewRepository, context).run() }
            // The flows are passed by position into differently named parameters. countFlow
            // becomes selectedCount, totalFlow becomes progressFlow, and itemsToDelete becomes the
            // pendingSet that StopDeleteCoroutine clears.
            withContext(Dispatchers.Main) {
                StopDeleteCoroutine(
                    runningFlow,
                    firstFlow,
                    secondFlow,
                    uiState,
                    service,
                    context,
                    countFlow,
                    totalFlow,
                    finishedFlow,
                    progressFlow,
                    doneFlow,
                    itemsToDelete,
                    resultList
                ).run()
            }
        }
        return
    }
}
