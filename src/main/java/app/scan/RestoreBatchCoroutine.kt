/*
 * Restores a batch of selected recycle-bin files one at a time on the IO dispatcher, accumulating
 * restored bytes and count. It then builds a summary message and hands off to RestoreCoroutine on
 * the main thread. The running flags, including RestoreService.isRestoreDone, are raised here
 * before the loop and lowered by RestoreCoroutine afterwards, so the two must run in this order.
 */
package app.scan

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.c_2
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.RestoreService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.item.RecycleBinFile
import app.media2.MainViewModel

class RestoreBatchCoroutine(
    private val files: LinkedHashSet<RecycleBinFile>,
    private val isRunningLiveData: MutableStateFlow<Boolean>,
    private val restoreService: RestoreService,
    private val videoFileSize: MutableStateFlow<Int>,
    private val imageFileSize: MutableStateFlow<Int>,
    private val subTotalLiveData: MutableStateFlow<Boolean>,
    private val resultLiveData: MutableStateFlow<Boolean>,
    private val itemsLiveData: MutableLiveData<List<RecycleBinFile>>,
    private val context: Context,
    private val messageLiveData: MutableStateFlow<String>,
    private val sizeLiveData: MutableStateFlow<String>,
    private val errorLiveData: MutableStateFlow<Boolean>,
    private val resultFlag: MutableState<Boolean>,
    private val stateLiveData: MutableStateFlow<Boolean>,
    private val listener: MainViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        val selectedFiles = ArrayList<RecycleBinFile>()
        selectedFiles.addAll(files)
        // The set is copied so the loop works on a snapshot, and an empty selection returns before
        // any state is changed.
        if (selectedFiles.isEmpty()) return

        isRunningLiveData.value = true
        RestoreService.isRestoreDone.value = true
        restoreService.resetCounters(videoFileSize, imageFileSize, subTotalLiveData, resultLiveData)
        subTotalLiveData.value = true
        // After resetCounters, imageFileSize holds the number of files selected for this batch.
        imageFileSize.value = selectedFiles.size

        val remainingPaths = ArrayList<RecycleBinFile>()
        // Snapshot of the currently listed items; the restored files are removed from it later to
        // form the new list.
        remainingPaths.addAll(itemsLiveData.value ?: emptyList())

        val grouped = selectedFiles.groupBy { it.fileType }

        val resolver = context.contentResolver

        val progressSize = MutableStateFlow(0L)
        val progressCount = MutableStateFlow(0)
        val images = mutableStateOf(false)
        val imagesFile = ArrayList<String>()

        // Files are restored one after another.
        for (file in selectedFiles) {
            // Each item is awaited before the next starts, so restores never overlap and the
            // shared progress flows and the imagesFile list are written by one job at a time.
            val deferred = scope.async(Dispatchers.IO) {
                RestoreItemCoroutine(
                    restoreService, file, resolver, images, imagesFile, progressSize, progressCount,
                    videoFileSize, imageFileSize
                ).run()
            }
            deferred.await()
        }

        // When a restore item has set images, the collected paths in imagesFile go to
        // GroupImagesCoroutine on IO, with a column count from c_2.T; the flag is reset first.
        if (images.value) {
            images.value = false
            val columns = c_2.T(imagesFile.size)
            withContext(Dispatchers.IO) {
                GroupImagesCoroutine(imagesFile, columns, context).run()
            }
        }

        val formattedSize = MainViewModel.formatSize(context, progressSize.value)

        // The second warning entry is used for more than one file and the first otherwise: 3
        // restored files pick index 1, while 1 or 0 pick index 0.
        val count = if (progressCount.value > 1) {
            context.resources.getStringArray(R.array.warning)[1]
        } else {
            context.resources.getStringArray(R.array.warning)[0]
        }
        val message = "${progressCount.value} $count $formattedSize"
        messageLiveData.value = message

        resultLiveData.value = true

        // Removing a set of the restored files leaves only the items that were not restored, and
        // RestoreCoroutine publishes that list.
        remainingPaths.removeAll(selectedFiles.toSet())

        // RestoreCoroutine sets MutableLiveData.value, which must happen on the main thread.
        withContext(Dispatchers.Main) {
            RestoreCoroutine(
                itemsLiveData, remainingPaths, isRunningLiveData, sizeLiveData, errorLiveData, resultFlag,
                restoreService, context, videoFileSize, imageFileSize,
                stateLiveData, subTotalLiveData, resultLiveData,
                files, listener
            ).run()
        }
    }
}
