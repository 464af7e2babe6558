/*
 * Starts the recycle bin's permanent delete and restore as jobs on the IO dispatcher in the bound
 * service's lifecycleScope, so they are cancelled when the service is destroyed. Each launcher
 * takes the connection's flows and states and passes them to its coroutine class in that class's
 * argument order. The delete hands everything to DeleteMediaCoroutine. The restore also copies the
 * items first; after the batch it marks them restored in the bin view model and recomputes whether
 * the bin still holds files.
 */
package app.scan

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.item.RecycleBinFile
import app.media2.MainViewModel
import app.media2.RecycleBinViewModel
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.DeletePermanentlyService
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.RestoreService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/*
 * The recycle bin's delete and restore as the bin's service connections start them: with the
 * connection's state holders in the connection's order, launched in the bound service's scope.
 */

/**
 * Deletes [items] from the bin for good in [service]'s scope ([DeleteMediaCoroutine]): the
 * processing dialog and the started flag go up, [progress] counts the deleted files of [total],
 * [resultText] gets the "N files size" line, [listUpdating] marks the list refresh, and at the end
 * the selection title, buttons and select-all state are cleared and [congratulation] opens.
 */
@Suppress("UNCHECKED_CAST")
fun DeleteMediaCoroutine(
    service: DeletePermanentlyService,
    items: LinkedHashSet<RecycleBinFile>,
    processingDialog: kotlinx.coroutines.flow.MutableStateFlow<Boolean>,
    started: kotlinx.coroutines.flow.MutableStateFlow<Boolean>,
    total: kotlinx.coroutines.flow.MutableStateFlow<Int>,
    dataList: MutableLiveData<*>,
    progress: kotlinx.coroutines.flow.MutableStateFlow<Int>,
    resultText: kotlinx.coroutines.flow.MutableStateFlow<String>,
    listUpdating: kotlinx.coroutines.flow.MutableStateFlow<Boolean>,
    selectionTitle: kotlinx.coroutines.flow.MutableStateFlow<String>,
    congratulation: kotlinx.coroutines.flow.MutableStateFlow<Boolean>,
    showButtons: kotlinx.coroutines.flow.MutableStateFlow<Boolean>,
    selectAll: MutableState<Boolean>,
    viewModel: RecycleBinViewModel,
): Job = service.lifecycleScope.launch(Dispatchers.IO) {
    // The arguments follow DeleteMediaCoroutine's constructor order rather than this function's.
    // The service fills two slots, and the data holder is cast to a LiveData of bin files.
    DeleteMediaCoroutine(
        items,
        processingDialog,
        service,
        progress,
        total,
        started,
        listUpdating,
        service,
        dataList as LiveData<List<RecycleBinFile>>,
        resultText,
        viewModel,
        selectionTitle,
        showButtons,
        selectAll,
        congratulation,
    ).run()
}

/**
 * Restores [items] from the bin in [service]'s scope ([RestoreBatchCoroutine]), with the same
 * state holders as the delete; [dataFound] then tells whether the bin still holds files, and
 * [mainViewModel] hears of the restored files.
 */
@Suppress("UNCHECKED_CAST")
fun Context.RestoreProcessingCoroutine(
    service: RestoreService,
    items: LinkedHashSet<RecycleBinFile>,
    processingDialog: kotlinx.coroutines.flow.MutableStateFlow<Boolean>,
    started: kotlinx.coroutines.flow.MutableStateFlow<Boolean>,
    total: kotlinx.coroutines.flow.MutableStateFlow<Int>,
    dataList: MutableLiveData<*>,
    dataFound: kotlinx.coroutines.flow.MutableStateFlow<Boolean>,
    progress: kotlinx.coroutines.flow.MutableStateFlow<Int>,
    resultText: kotlinx.coroutines.flow.MutableStateFlow<String>,
    listUpdating: kotlinx.coroutines.flow.MutableStateFlow<Boolean>,
    selectionTitle: kotlinx.coroutines.flow.MutableStateFlow<String>,
    congratulation: kotlinx.coroutines.flow.MutableStateFlow<Boolean>,
    showButtons: kotlinx.coroutines.flow.MutableStateFlow<Boolean>,
    selectAll: MutableState<Boolean>,
    viewModel: RecycleBinViewModel,
    mainViewModel: MainViewModel,
): Job {
    // The receiver is captured here because, inside launch, this refers to the CoroutineScope
    // rather than the Context.
    val context = this
    return service.lifecycleScope.launch(Dispatchers.IO) {
        // The items are copied before the batch, so markRestored gets them as they stood at launch
        // even if the batch changes the set.
        val restoring = ArrayList(items)
        // run(this) receives the launch's own scope. The data holder is cast to a mutable list
        // holder that the batch can update.
        RestoreBatchCoroutine(
            items,
            processingDialog,
            service,
            progress,
            total,
            started,
            listUpdating,
            dataList as MutableLiveData<List<RecycleBinFile>>,
            context,
            resultText,
            selectionTitle,
            showButtons,
            selectAll,
            congratulation,
            mainViewModel,
        ).run(this)
        // This runs only after run returns, so the view model hears of the restored files after
        // the batch call is over.
        viewModel.markRestored(restoring)
        // The list is read after the restore. A null or empty list sets dataFound to false, for
        // example when every file was restored; any remaining file sets it to true.
        dataFound.value = !(dataList.value as List<*>?).isNullOrEmpty()
    }
}
