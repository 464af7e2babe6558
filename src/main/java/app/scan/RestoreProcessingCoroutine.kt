/*
 * Launches a bin restore on the IO dispatcher of the restore service's lifecycle scope, so it ends
 * with that service or when the returned Job is cancelled. The batch job gets the receiver
 * Context, not the service, as its context. It updates the shared state holders and fills a local
 * message flow, which is copied out after it returns.
 */
package app.scan

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.item.RecycleBinFile
import app.media2.MainViewModel
import app.media2.RecycleBinViewModel
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.RestoreService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Starts the restore of the selected bin [files] in the restore service's scope
 * ([RestoreBatchCoroutine]) with the bin screen's state holders: the processing dialog is open
 * while it runs, [progress] counts the restored files up to [total], [restoredSize] holds their
 * size, and [congratulation] opens when the run was not stopped. Afterwards [dataFound] tells
 * whether the bin still holds files and the bin's info text shows the result.
 */
@Suppress("UNCHECKED_CAST")
fun Context.RestoreProcessingCoroutine(
    service: RestoreService,
    files: LinkedHashSet<RecycleBinFile>,
    processingDialog: MutableStateFlow<Boolean>,
    started: MutableStateFlow<Boolean>,
    total: MutableStateFlow<Int>,
    dataList: MutableLiveData<*>,
    dataFound: MutableStateFlow<Boolean>,
    progress: MutableStateFlow<Int>,
    restoredSize: MutableStateFlow<Long>,
    updatingList: MutableStateFlow<Boolean>,
    selectedText: MutableStateFlow<String>,
    congratulation: MutableStateFlow<Boolean>,
    showButtons: MutableStateFlow<Boolean>,
    selectAll: MutableState<Boolean>,
    binViewModel: RecycleBinViewModel,
    mainViewModel: MainViewModel
): Job {
    val context = this
    // This cast is unchecked because generics are erased, so a list of another type fails only
    // when its items are read.
    val items = dataList as MutableLiveData<List<RecycleBinFile>>
    return service.lifecycleScope.launch(Dispatchers.IO) {
        // The size is set before restoring and taken from the selection, so it is the requested
        // size.
        restoredSize.value = files.sumOf { it.fileSize }
        val message = MutableStateFlow("")
        RestoreBatchCoroutine(
            files, processingDialog, service, progress, total, started, updatingList, items,
            context, message, selectedText, showButtons, selectAll, congratulation, mainViewModel
        ).run(this)
        // This is read after the batch job returns, so an empty or null list means the bin has
        // nothing left.
        dataFound.value = !items.value.isNullOrEmpty()
        binViewModel.infoText.value = message.value
    }
}
