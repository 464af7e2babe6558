/*
 * Launches the bin's permanent delete on the IO dispatcher of the service's lifecycle scope, so
 * the returned Job ends with that service's lifecycle or when the caller cancels it. The two
 * stages always run in this order: first the parallel chunk delete, then the row-by-row delete job
 * of the same name. That job updates the screen's state holders and writes its outcome into a
 * local message flow, which is copied to the bin's info text last.
 */
package app.scan

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.item.RecycleBinFile
import app.media2.RecycleBinViewModel
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.DeletePermanentlyService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Starts the permanent delete of the selected bin [files] in the service's scope (in chunks,
 * [BatchDeleteCoroutine], then [DeleteMediaCoroutine]) with the bin screen's state holders: the
 * processing dialog is open while it runs, [progress] counts the deleted files up to [total],
 * [deletedSize] holds their size, and [congratulation] opens when the run was not stopped.
 * Afterwards the bin's info text shows the result.
 */
@Suppress("UNCHECKED_CAST")
fun DeleteMediaCoroutine(
    service: DeletePermanentlyService,
    files: LinkedHashSet<RecycleBinFile>,
    processingDialog: MutableStateFlow<Boolean>,
    started: MutableStateFlow<Boolean>,
    total: MutableStateFlow<Int>,
    dataList: MutableLiveData<*>,
    progress: MutableStateFlow<Int>,
    deletedSize: MutableStateFlow<Long>,
    updatingList: MutableStateFlow<Boolean>,
    selectedText: MutableStateFlow<String>,
    congratulation: MutableStateFlow<Boolean>,
    showButtons: MutableStateFlow<Boolean>,
    selectAll: MutableState<Boolean>,
    binViewModel: RecycleBinViewModel
): Job = service.lifecycleScope.launch(Dispatchers.IO) {
    // The size is summed over every selected file before anything is deleted, so it reports what
    // was asked for, not what was actually removed.
    deletedSize.value = files.sumOf { it.fileSize }
    // The bin copies go in parallel chunks first; the run below then finds each copy gone and
    // drops its row, counting it.
    BatchDeleteCoroutine(files.toList(), com.bumptech.glide.c_2.T(files.size), service).run()
    // A fresh, local message flow is used for each run, and the delete job fills it; it is read
    // only after that job returns.
    val message = MutableStateFlow("")
    // The same service fills two parameters. dataList is cast unchecked because generics are
    // erased, so a list of another element type fails only where its items are read.
    DeleteMediaCoroutine(
        files, processingDialog, service, progress, total, started, updatingList, service,
        dataList as LiveData<List<RecycleBinFile>>, message, binViewModel, selectedText, showButtons,
        selectAll, congratulation
    ).run()
    binViewModel.infoText.value = message.value
}
