package app.media2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import app.cache.stats.CacheEvictor
import app.format.SizeFormatter
import app.item.RecycleBinFile
import app.item.MediaType
import androidx.lifecycle.viewModelScope
import app.ui3.AppPreferences
import app.ui3.RecycleBin
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds recycle bin list, selection and summary state. Loading runs on an IO scope that is
 * replaced on every loadItems call.
 */
class RecycleBinViewModel(val recycleBinRepository: CacheEvictor, val recycleBinManager: RecycleBin) : ViewModel() {
    @JvmField
    var job: CoroutineScope? = null

    @JvmField
    val selectedItems: LinkedHashSet<RecycleBinFile> = LinkedHashSet<RecycleBinFile>()

    @JvmField
    val isSelectionMode: MutableStateFlow<Boolean> = MutableStateFlow<Boolean>(false)

    @JvmField
    val selectedCount: MutableStateFlow<Int> = MutableStateFlow<Int>(0)

    @JvmField
    val itemCount: MutableStateFlow<Int> = MutableStateFlow<Int>(0)

    @JvmField
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow<Boolean>(false)

    @JvmField
    val isDeleting: MutableStateFlow<Boolean?> = MutableStateFlow<Boolean?>(false)

    @JvmField
    val itemsLiveData: MutableLiveData<List<RecycleBinFile>> = MutableLiveData()

    @JvmField
    val sizeText: MutableStateFlow<String?> = MutableStateFlow<String?>("")

    @JvmField
    val infoText: MutableStateFlow<String?> = MutableStateFlow<String?>("")

    @JvmField
    val emptyFlow: MutableStateFlow<Boolean> = MutableStateFlow<Boolean>(false)

    @JvmField
    val emptyState: StateFlow<Boolean> = this.emptyFlow.asStateFlow()

    @JvmField
    val titleText: MutableStateFlow<String> = MutableStateFlow<String>("")

    @JvmField
    val subtitleText: MutableStateFlow<String?> = MutableStateFlow<String?>("")

    @JvmField
    val isEnabled: MutableStateFlow<Boolean?> = MutableStateFlow<Boolean?>(true)

    /**
     * Sum of fileSize over selectedItems. It is reset to 0 by reset and SelectionUpdater.
     */
    @JvmField
    var totalSize: Long = 0

    @JvmField
    val progressFlow: MutableStateFlow<Boolean> = MutableStateFlow<Boolean>(false)

    @JvmField
    val progressFlowReadOnly: StateFlow<Boolean> = progressFlow.asStateFlow()

    @JvmField
    val selectionModeState: MutableState<Boolean> = mutableStateOf<Boolean>(false)

    /**
     * Does nothing when no scope has been created yet.
     */
    fun cancelJob() {
        if (this.job != null) {
            this.job!!.cancel()
        }
    }

    /**
     * With clearui false the item list is kept and only selection and text state are cleared.
     */
    fun reset(clearui: Boolean) {
        cancelJob()
        progressFlow.value = false
        totalSize = 0
        selectedItems.clear()
        sizeText.value = ""
        infoText.value = ""
        titleText.value = ""
        subtitleText.value = ""
        if (clearui) itemsLiveData.value = listOf<RecycleBinFile>()
        selectionModeState.value = false
    }

    /**
     * Cancels the previous scope before creating a new one. With inBackground the call returns at
     * once; otherwise it suspends until the scan finishes.
     */
    suspend fun loadItems(context: Context, isLoading: MutableState<Boolean>, showLoading: Boolean, inBackground: Boolean) {
        cancelJob()
        val supervisorJobJob = SupervisorJob()
        val ioDispatcher = Dispatchers.IO
        // SupervisorJob keeps one failing child from cancelling the other work in this scope.
        val coroutineScope1 = CoroutineScope(supervisorJobJob.plus(ioDispatcher))
        job = coroutineScope1
        val manager = AppPreferences.instance
        if (inBackground) {
            coroutineScope1.launch {
                ProcessingCoroutine(this@RecycleBinViewModel, showLoading, isLoading, context, manager)
            }
        } else {
            scanFiles(showLoading, isLoading, context, manager)
        }
    }

    suspend fun scanFiles(showLoading: Boolean, isLoading: MutableState<Boolean>, context: Context, manager: AppPreferences) {
        val recycleBinPath = this.recycleBinManager.recycleBin
        // With no recycle bin path nothing loads, and isLoading stays unchanged.
        if (recycleBinPath == null) return
        if (showLoading) {
            isLoading.value = true
        }

        val fileList = ArrayList<RecycleBinFile>()
        val counter: IntRef = IntRef()
        counter.element = 1
        withContext(Dispatchers.IO) {
            // showLoading becomes the indexer's force flag.
            val mediaIndexer: MediaIndexer = MediaIndexer(
                this@RecycleBinViewModel,
                fileList,
                counter,
                context,
                manager,
                showLoading,
                isLoading
            )
            mediaIndexer.run()
        }
    }

    /** Every file in the bin, as the bin screen lists it ([refreshTypeLists] fills it from [itemsLiveData]). */
    val trashItems = MutableStateFlow<List<RecycleBinFile>>(emptyList())

    /** The bin's photos. */
    val imageItems = MutableStateFlow<List<RecycleBinFile>>(emptyList())

    /** The bin's videos. */
    val videoItems = MutableStateFlow<List<RecycleBinFile>>(emptyList())

    /** The bin's audio files. */
    val audioItems = MutableStateFlow<List<RecycleBinFile>>(emptyList())

    /** The bin's documents other than APKs. */
    val documentItems = MutableStateFlow<List<RecycleBinFile>>(emptyList())

    /** The bin's APK files. */
    val apkItems = MutableStateFlow<List<RecycleBinFile>>(emptyList())

    /** The bin's files of no other kind (thumbnails, blurry photos, unknown types). */
    val otherItems = MutableStateFlow<List<RecycleBinFile>>(emptyList())

    /** The files the last restore brought back ([markRestored]). */
    val restoredItems = MutableStateFlow<List<RecycleBinFile>>(emptyList())

    /** Total size in bytes of the selected files ([totalSize] as a flow). */
    val selectedSize = MutableStateFlow(0L)

    /** True while a delete or restore of the selection runs (the processing dialog is shown). */
    val isProcessing = MutableStateFlow(false)

    /** Set once a delete or restore has started its work. */
    val operationStarted = MutableStateFlow(false)

    /** Number of files the running delete or restore handles. */
    val operationTotal = MutableStateFlow(0)

    /** Files the running delete or restore has handled so far. */
    val operationProgress = MutableStateFlow(0)

    /** Whether the bin still holds files after the last restore. */
    val isDataFound = MutableStateFlow(false)

    /** The result line of the last delete or restore ("3 files 2 MB"). */
    val operationResultText = MutableStateFlow("")

    /** True while the list is rebuilt after a delete or restore. */
    val isUpdatingList = MutableStateFlow(false)

    /** The dialog shown when a delete or restore finished. */
    val isCongratulationDialogOpen = MutableStateFlow(false)

    /** Whether the published bin list holds any file ([isDataFound]); MediaClearSelectionLambda sets it. */
    @JvmField
    val hasSelection: MutableStateFlow<Boolean> = isDataFound

    /** Sorts [files] into [trashItems] and the per-kind lists by their media type and extension. */
    fun refreshTypeLists(files: List<RecycleBinFile>) {
        trashItems.value = files
        imageItems.value = files.filter { it.fileType == MediaType.IMAGE || it.fileType == MediaType.SIMILAR_IMAGE }
        videoItems.value = files.filter { it.fileType == MediaType.VIDEO }
        audioItems.value = files.filter { it.fileType == MediaType.AUDIO }
        apkItems.value = files.filter { it.fileRecycleBinPath.endsWith(".apk", ignoreCase = true) }
        documentItems.value = files.filter { it.fileType == MediaType.DOCUMENT && !it.fileRecycleBinPath.endsWith(".apk", ignoreCase = true) }
        otherItems.value = files.filter {
            it.fileType != MediaType.IMAGE && it.fileType != MediaType.SIMILAR_IMAGE && it.fileType != MediaType.VIDEO &&
                it.fileType != MediaType.AUDIO && it.fileType != MediaType.DOCUMENT &&
                !it.fileRecycleBinPath.endsWith(".apk", ignoreCase = true)
        }
        isDataFound.value = files.isNotEmpty()
    }

    /** Records [files] as restored and drops them from the per-kind lists. */
    fun markRestored(files: Collection<RecycleBinFile>) {
        restoredItems.value = files.toList()
        refreshTypeLists(trashItems.value.filterNot { it in files })
    }

    /** Reloads the bin's files in the background; the per-kind lists follow [itemsLiveData]. */
    fun refreshTrash(context: Context) {
        viewModelScope.launch { loadItems(context, mutableStateOf(false), false, true) }
    }

    companion object {
        @JvmField
        var instance: RecycleBinViewModel? = null

        @JvmField
        val busyFlow: MutableStateFlow<Boolean?> = MutableStateFlow<Boolean?>(false)

        @JvmField
        val deletingFlow: MutableStateFlow<Boolean?> = MutableStateFlow<Boolean?>(false)

        /**
         * Example: 3 selected items totalling "1.2 MB" give a title of "3 <plural label> ( 1.2 MB
         * ) " and a subtitle of "3". sizeText is updated even when nothing is selected.
         */
        @JvmStatic
        fun updateSummary(viewModel: RecycleBinViewModel, totalSize: Long, context: Context, selectedItems: LinkedHashSet<RecycleBinFile>) {
            val sizeStr: String? = SizeFormatter.formatSize(context, totalSize)
            val title: MutableStateFlow<String> = viewModel.titleText
            val subtitle: MutableStateFlow<String?> = viewModel.subtitleText
            if (!selectedItems.isEmpty()) {
                val x = selectedItems.size
                // Second entry is the plural label, first the singular one
                val plural: String? = if (x > 1)
                    context.getResources().getStringArray(R.array.entries)[1]
                else
                    context.getResources().getStringArray(R.array.entries)[0]

                title.value = selectedItems.size.toString() + " " + plural + " ( " + sizeStr + " ) "
                subtitle.value = selectedItems.size.toString()
            } else {
                title.value = ""
                subtitle.value = ""
            }
            viewModel.sizeText.value = sizeStr
        }
    }
}
