package app.media2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.stats.CacheStatsTracker
import app.item.AllFileDetailsData
import app.item.FeatureType
import app.item.ItemCallbacks
import app.item.MainClass
import app.item.MediaType
import app.media.MediaUtils
import app.ui3.AppPreferences
import app.ui3.BillingClientHelper
import app.ui3.RecycleBin
import app.ui3.TaskState
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.MoveToTrashService
import h0.v_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import app.media2.TrashServiceConnection as MoveToTrashServiceConnection

class MainViewModel(
    app: Application,
    private val recycleBinManager: RecycleBin,
    private val notificationRepo: CacheStatsTracker
) : ViewModel() {
    val isExcludeSizeIconShown: MutableStateFlow<Boolean> = MutableStateFlow(
        AppPreferences.instance.run {
            // initPreferences runs before prefs is read in each initializer, so the order in which
            // the fields are initialized does not matter.
            initPreferences(app.applicationContext)
            // A missing key yields false, so the icon stays hidden until the preference has been
            // written.
            prefs.contains("IsToShowFilerIcOnExcludeSize") && prefs.getBoolean(
                "IsToShowFilerIcOnExcludeSize",
                false
            )
        }
    )
    val isExcludeTypesIconShown: MutableStateFlow<Boolean> = MutableStateFlow(
        AppPreferences.instance.run {
            initPreferences(app.applicationContext)
            prefs.contains("IsToShowFilerIcOnExcludeTypes") && prefs.getBoolean(
                "IsToShowFilerIcOnExcludeTypes",
                false
            )
        }
    )
    val isExcludeWpMediaIconShown: MutableStateFlow<Boolean> = MutableStateFlow(
        AppPreferences.instance.run {
            initPreferences(app.applicationContext)
            prefs.contains("IsToShowFilerIcOnExcludeWpMedia") && prefs.getBoolean(
                "IsToShowFilerIcOnExcludeWpMedia",
                false
            )
        }
    )
    val isExcludeFolderIconShown: MutableStateFlow<Boolean> = MutableStateFlow(
        AppPreferences.instance.run {
            initPreferences(app.applicationContext)
            prefs.contains("IsToShowFilerIcOnExcludeFolderMedia") && prefs.getBoolean(
                "IsToShowFilerIcOnExcludeFolderMedia",
                false
            )
        }
    )
    val isSimilarAccuracyIconShown: MutableStateFlow<Boolean> = MutableStateFlow(
        AppPreferences.instance.run {
            initPreferences(app.applicationContext)
            prefs.contains("IsToShowFilerIcOnSimilarAccuracyChange") && prefs.getBoolean(
                "IsToShowFilerIcOnSimilarAccuracyChange",
                false
            )
        }
    )

    val isScanStarted: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Read-only view for observers, while writes go through isScanStarted.
     */
    val isScanStartedState: StateFlow<Boolean> = isScanStarted.asStateFlow()

    val photoScanProgress: MutableStateFlow<Int> = MutableStateFlow(0)
    val scanFilesProgress: MutableStateFlow<Int> = MutableStateFlow(0)
    val isStopRequested: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isTrashOpRunning: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val scanStatus: MutableStateFlow<TaskState> = MutableStateFlow(TaskState.RUNNING)
    val scanStatusState: StateFlow<TaskState> = scanStatus.asStateFlow()
    /**
     * Assigned from outside this class and left null until a scan service is connected.
     */
    var imageScanServiceConnection: ScanServiceConnection? = null
    var isDeleteScanDone = false
    var trashMoveDeleteManager: BillingClientHelper? = null

    // Congratulation dialog
    val isCongratulationDialogOpen = MutableStateFlow(false)
    val isCongratulationDialogOpenState: StateFlow<Boolean> = isCongratulationDialogOpen.asStateFlow()

    // Item pending deletion
    val currentDeleteItem = MutableStateFlow<AllFileDetailsData?>(null)
    val currentDeleteItemState: StateFlow<AllFileDetailsData?> = currentDeleteItem.asStateFlow()
    val currentDeleteItems = MutableStateFlow<List<AllFileDetailsData>?>(null)
    val currentDeleteItemsState: StateFlow<List<AllFileDetailsData>?> = currentDeleteItems.asStateFlow()

    /**
     * Runs on the IO dispatcher. The list is cleared before it is refilled, so a repeated call
     * replaces the groups instead of appending a second copy of them.
     */
    fun loadMediaItems(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val photoResult = photoList(context)
            similarPhotoItemList.clear()
            photoItems(
                similarPhotoItemList,
                photoResult,
                context,
                "ListTypeGroupBySimilarPhoto",
                similarPhotoGroupTypeList,
                Pair(SelectionLimitType.DATE, false),
                isVerified = true
            )
        }
    }

    /**
     * Same flow as loadMediaItems, but it fills the plain photo list under "ListTypeGroupByPhoto"
     * with the photo group-type list. Both pass DATE with false as the sort pair.
     */
    fun loadPhotoItems(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val photoResult = photoList(context)
            photoItemList.clear()
            photoItems(
                photoItemList,
                photoResult,
                context,
                "ListTypeGroupByPhoto",
                photoGroupTypeList,
                Pair(SelectionLimitType.DATE, false),
                isVerified = true
            )
        }
    }


    /**
     * These values live in the companion object, so every MainViewModel instance shares them and
     * they outlive any single ViewModel.
     */
    /** Reloads the similar-photo groups (loadMediaItems) after files came back from the trash (AppRouteLambda kind 2). */
    fun checkLimits(context: Context) = loadMediaItems(context)

    /** Reloads the photo groups (loadPhotoItems) after files came back from the trash (AppRouteLambda kind 2). */
    fun loadPhotos(context: Context) = loadPhotoItems(context)

    /** Reloads the photo lists after a language change (LanguageSyncCoroutine), whose group labels are localized. */
    fun loadData(context: Context) {
        loadMediaItems(context)
        loadPhotoItems(context)
    }

    /** Refreshes the settings footer's visibility: the native ad card shows unless ads were removed. */
    fun loadState(context: Context) {
        footerVisibleFlow.value = !AppPreferences.isRemoveAdsAll(context)
    }

    companion object {
        /** The MainViewModel created last, the one the app's screens share; null before the first. */
        @Volatile
        var current: MainViewModel? = null
            private set

        /**
         * The exclude-types filter icon flag of the current view model ([current]); code that holds
         * no view model (the recycle bin's exits) reads and clears it here.
         */
        val isExcludeTypesIconShown: MutableStateFlow<Boolean>
            get() = current?.isExcludeTypesIconShown ?: MutableStateFlow(false)

        /** Whether a scan was started, of the current view model ([current]), writable. */
        val isScanStartedState: MutableStateFlow<Boolean>
            get() = current?.isScanStarted ?: MutableStateFlow(false)

        /** Set after files came back from the recycle bin: the home screen reloads its storage figures. */
        val refreshHome = mutableStateOf(false)

        /** Set after files came back from the recycle bin: the photo results reload. */
        val refreshPhotos = mutableStateOf(false)

        /** Set after files came back from the recycle bin: the video results reload. */
        val refreshVideos = mutableStateOf(false)

        /** Set after files came back from the recycle bin: the audio results reload. */
        val refreshAudios = mutableStateOf(false)

        /** Set after files came back from the recycle bin: the document results reload. */
        val refreshDocuments = mutableStateOf(false)

        /** Set after files came back from the recycle bin: the APK results reload. */
        val refreshApks = mutableStateOf(false)

        /** Set after files came back from the recycle bin: the other results reload. */
        val refreshOthers = mutableStateOf(false)

        /** Set when the "trash is full" question sent the user to the recycle bin. */
        val navigatedToTrash = mutableStateOf(false)

        /** True while the settings screen syncs the language preference (LanguageSyncCoroutine). */
        val isSyncing = mutableStateOf(false)

        /** Whether the settings screen shows its footer (the native ad card); see loadState. */
        val footerVisibleFlow = MutableStateFlow(true)

        val isMediaLoading = mutableStateOf(false)
        val mediaSearchQuery: MutableStateFlow<String> = MutableStateFlow("")
        val mediaSearchQueryState: StateFlow<String> = mediaSearchQuery.asStateFlow()
        val isBlurryScanRunning = mutableStateOf(false)
        val isSimilarScanRunning = mutableStateOf(false)
        val isDocsScanRunning = mutableStateOf(false)
        val isSelectAllEnabled = MutableStateFlow(false)
        val isAnyItemSelected = MutableStateFlow(false)
        val isAnyItemSelectedState: StateFlow<Boolean> = isAnyItemSelected.asStateFlow()


        val isSelectionActive = MutableStateFlow(false)
        val isSelectionActiveState: StateFlow<Boolean> = isSelectionActive.asStateFlow()
        val pendingMessage = MutableStateFlow("")
        val minimumFreeSpace = MutableStateFlow(0L)
        val pendingTitle = MutableStateFlow("")
        val pendingSubtitle = MutableStateFlow("")
        val isPhotoDeleteRunning = mutableStateOf(false)
        val isSimilarDeleteRunning = mutableStateOf(false)
        @JvmField
        val isAudioDeleteRunning = mutableStateOf(false)
        val isVideoDeleteRunning = mutableStateOf(false)
        val isDocsDeleteRunning = mutableStateOf(false)
        val isWhatsAppDeleteRunning = mutableStateOf(false)
        val isFolderDeleteRunning = mutableStateOf(false)
        val isRefreshDone = mutableStateOf(false)
        val isBlurryDeleteRunning = mutableStateOf(false)
        val isThumbsDeleteRunning = mutableStateOf(false)
        val isDuplicateDeleteRunning = mutableStateOf(false)
        val isPhotoListRefreshed = mutableStateOf(false)
        val isAudioListRefreshed = mutableStateOf(false)
        val isVideoListRefreshed = mutableStateOf(false)
        val isPhotoClearPending = mutableStateOf(false)
        val isVideoClearPending = mutableStateOf(false)
        val isDocsClearPending = mutableStateOf(false)
        val isWhatsAppClearPending = mutableStateOf(false)
        val isSimilarClearPending = mutableStateOf(false)
        val isDuplicateClearPending = mutableStateOf(false)
        val isFolderClearPending = mutableStateOf(false)
        val isDeleteAllConfirmed = MutableStateFlow(false)
        val isDeleteAllConfirmedState: StateFlow<Boolean> = isDeleteAllConfirmed.asStateFlow()
        val isAppFirstLaunch = MutableStateFlow(true)

        // The thumbnail screen (AppComposeUtils.MainScreen, app/utils/ThumbsScreen.kt)

        /** Whether the thumbnail grid shows its files; false from the confirmed delete until its trash move ends. */
        val showHomeContent: MutableState<Boolean> = mutableStateOf(true)

        /** The selection summary with the size in brackets ([pendingSubtitle]), shown beside the thumbnail screen's delete button. */
        val customSaveFolderText: StateFlow<String> get() = pendingSubtitle

        /** The selection summary ("N files, size", [pendingTitle]) under the thumbnail screen's title. */
        val rateUsDialogText: StateFlow<String> get() = pendingTitle

        /** What the last confirmed delete of the thumbnail screen handles ("3 files ( 2 MB )"), the ### of its notices. */
        val dialogReplacementText = MutableStateFlow("")

        /** The preference key holding the saved result paths of [listType] (DuplicatePhotos, DuplicateAudios, ...). */
        private fun savedGroupsKey(listType: String): String = when (listType) {
            "ListTypeGroupByAudio" -> "DuplicateAudios"
            "ListTypeGroupByVideo" -> "DuplicateVideos"
            "ListTypeGroupByDocs" -> "DuplicateDocs"
            else -> "DuplicatePhotos"
        }

        /**
         * Saves the file paths of [groups] as their result type's saved results (a JSON list under
         * DuplicatePhotos, DuplicateAudios, DuplicateVideos or DuplicateDocs, read back by
         * AppPreferences.getDuplicatePhotos etc.) and publishes their selection summary.
         */
        fun saveGroups(context: Context, groups: SnapshotStateList<MainClass>) {
            val listType = groups.firstOrNull()?.listType ?: "ListTypeGroupByAudio"
            val paths = groups.flatMap { group -> group.list.map { it.path } }
            AppPreferences.initPreferences(context)
            AppPreferences.prefs!!.edit().putString(savedGroupsKey(listType), AppPreferences.gson.toJson(paths)).apply()
            MediaUtils.updateDeleteSummary(context, groups)
        }

        /**
         * Forgets the saved results of [listType] (the duplicate-audio scan clears its own when it
         * starts over) and clears the selection summary.
         */
        fun clearSavedGroups(context: Context, listType: String = "ListTypeGroupByAudio") {
            AppPreferences.initPreferences(context)
            AppPreferences.prefs!!.edit().remove(savedGroupsKey(listType)).apply()
            MediaUtils.updateDeleteSummary(context, SnapshotStateList())
        }

        /**
         * The file helper Java and Kotlin callers reach the media helpers through; its members
         * delegate to MediaUtils' companion.
         */
        @JvmField
        val fileActionHelper: MediaUtils = MediaUtils(0)

        /** Whether the selection summary counts any file ([isSelectionActive]); MediaUtils' summaries set it. */
        val selectionActive: MutableStateFlow<Boolean> get() = isSelectionActive

        /** False until the splash screen opens the next screen; the system splash stays up while it is false. */
        val isLoadingList = mutableStateOf(false)

        /** Set when files were moved to the recycle bin, so the bin screen opens with its selection mode on. */
        val isSelectionMode = MutableStateFlow(false)

        /** Set while the delete dialog led to the recycle bin, so leaving the bin returns to home (HomeDismissCoroutine). */
        val isDeleteDialogShown = mutableStateOf(false)

        /** Set when the home screen must reload its counters after returning from the recycle bin. */
        val needsRefresh = mutableStateOf(false)

        /** Set when the custom folder list changed, so the folder scan must start from the new folders. */
        val customFolderFlag = mutableStateOf(false)

        /** Set when the main screen must refresh its data the next time it starts (MainViewModelEffectLambda). */
        val refreshOnStart = mutableStateOf(false)

        /** The path a folder picker chose ([mediaSearchQuery]); Java writes it through SetDefaultPathLambda. */
        @JvmField
        val searchQuery: MutableStateFlow<String> = mediaSearchQuery

        /** Applies the language [languageCode] to the whole app ([MediaUtils.setAppLocale]). */
        fun setAppLocale(context: Context, languageCode: String?) = MediaUtils.setAppLocale(context, languageCode)

        /** A short, locale-formatted size such as "1.2 MB" ([MediaUtils.formatSize]). */
        fun formatSize(context: Context, bytes: Long): String = MediaUtils.formatSize(context, bytes)

        /** Publishes the selection summary of [groups] ([MediaUtils.updateDeleteSummary]). */
        fun updateDeleteSummary(context: Context, groups: SnapshotStateList<MainClass>) =
            MediaUtils.updateDeleteSummary(context, groups)


        /** The selection summary ("3 files selected, 2 MB") under the name the folder picker reads it by. */
        val summaryText: MutableStateFlow<String> get() = pendingTitle

        /** The selection summary ([pendingTitle]) under the name the file-details body reads it by. */
        val infoText: MutableStateFlow<String> get() = pendingTitle

        /** The selection summary ([pendingTitle]) under the name the scaffold body reads it by. */
        val versionName: MutableStateFlow<String> get() = pendingTitle

        /** Whether the home screen's overlay (the exit prompt over the home content) is shown. */
        val overlayVisibleState: MutableStateFlow<Boolean> = MutableStateFlow(false)

        /** [overlayVisibleState] as the home screen observes it. */
        val overlayVisible: StateFlow<Boolean> get() = overlayVisibleState

        /** Set when the similar-photo accuracy changed, so the similar results must be rebuilt by the next scan. */
        val similarAccuracyChanged: MutableState<Boolean> get() = isSimilarClearPending

        /**
         * Set when a filter on images changed (the file-size filter, the excluded image types), so
         * the duplicate-photo results must be rebuilt by the next scan: the photo scan's own flag
         * [isPhotoListRefreshed], which ScanImagesJob and stopSimilarScan read (the audio list's is
         * isPhotoClearPending).
         */
        val isAudioClearPending: MutableState<Boolean> get() = isPhotoListRefreshed

        /** [isAudioClearPending] under the name the exclude-types save raises it by. */
        val isDuplicateDeleteDone: MutableState<Boolean> get() = isAudioClearPending

        /**
         * Writes the shared flag, which affects every instance.
         */
        fun setSelectAllEnabled(value: Boolean) {
            isSelectAllEnabled.value = value
        }
    }

    val isProcessing = MutableStateFlow(false)
    val isAllSelected: MutableState<Boolean?> = mutableStateOf(false)
    @JvmField
    val searchText: MutableState<String> = mutableStateOf("")


    // Photos
    @JvmField
    val photoSelectionState = v_2<AllFileDetailsData>()

    /**
     * Returns the same instance as photoSelectionState, not a copy.
     */
    val photoSelectionStateRef: v_2<AllFileDetailsData>
        get() = photoSelectionState
    val selectedItemsCache: MutableList<AllFileDetailsData> = arrayListOf()
    val photoTotalCount = MutableStateFlow(0)
    val photoSelectedCount = MutableStateFlow(0)
    val isPhotoDeleteDone = MutableStateFlow(false)
    val isPhotoScanComplete = MutableStateFlow(false)
    val isPhotoListLoaded = MutableStateFlow(false)
    val photoItemList = SnapshotStateList<MainClass>()
    val photoItemListRef: SnapshotStateList<MainClass> get() = photoItemList
    val photoGroupTypeList: SnapshotStateList<MainClass> = mutableStateListOf(MainClass("ListTypeGroupByPhoto"))
    val photoSearchQuery = MutableStateFlow("")
    val photoSortOrder = MutableStateFlow(Pair(SelectionLimitType.COUNT, false))
    val isPhotoFilterActive = MutableStateFlow(false)
    val photoTotalSize = MutableStateFlow(0)
    val photoSelectedSize = MutableStateFlow(0)
    val isPhotoSelectionLimited = MutableStateFlow(false)
    val isPhotoMediaVisible = MutableStateFlow(false)
    val isPhotoTrashDone = MutableStateFlow(false)

    // Similar photos
    val similarPhotoItemList = SnapshotStateList<MainClass>()
    val similarPhotoItemListRef: SnapshotStateList<MainClass> get() = similarPhotoItemList
    val similarPhotoGroupTypeList: SnapshotStateList<MainClass> = mutableStateListOf(MainClass("ListTypeGroupBySimilarPhoto"))
    val similarPhotoSearchQuery = MutableStateFlow("")
    val similarPhotoSortOrder = MutableStateFlow(Pair(SelectionLimitType.COUNT, false))
    val isSimilarPhotoFilterActive = MutableStateFlow(false)

    // Audio
    val audioItemList = SnapshotStateList<MainClass>()
    val audioItemListRef: SnapshotStateList<MainClass> get() = audioItemList
    val audioGroupTypeList: SnapshotStateList<MainClass> = mutableStateListOf(MainClass("ListTypeGroupByAudio"))
    val isAudioFilterActive = MutableStateFlow(false)
    val audioTotalCount = MutableStateFlow(0)
    val audioSelectedCount = MutableStateFlow(0)
    val isAudioDeleteDone = MutableStateFlow(false)
    val isAudioScanComplete = MutableStateFlow(false)
    val audioSearchQuery = MutableStateFlow("")
    val audioSortOrder = MutableStateFlow(Pair(SelectionLimitType.COUNT, false))
    val isAudioFilterShown = MutableStateFlow(false)

    // Videos
    val videoItemList = SnapshotStateList<MainClass>()
    val videoItemListRef: SnapshotStateList<MainClass> get() = videoItemList
    val videoGroupTypeList: SnapshotStateList<MainClass> = mutableStateListOf(MainClass("ListTypeGroupByVideo"))
    val isVideoFilterActive = MutableStateFlow(false)
    val videoTotalCount = MutableStateFlow(0)
    val videoSelectedCount = MutableStateFlow(0)
    val isVideoDeleteDone = MutableStateFlow(false)
    val isVideoScanComplete = MutableStateFlow(false)
    val videoSearchQuery = MutableStateFlow("")
    val videoSortOrder = MutableStateFlow(Pair(SelectionLimitType.COUNT, false))
    val isVideoFilterShown = MutableStateFlow(false)

    // Docs
    val docsItemList = SnapshotStateList<MainClass>()
    val docsItemListRef: SnapshotStateList<MainClass> get() = docsItemList
    val docsGroupTypeList: SnapshotStateList<MainClass> = mutableStateListOf(MainClass("ListTypeGroupByDocs"))
    val isDocsFilterActive = MutableStateFlow(false)
    val docsTotalCount = MutableStateFlow(0)
    val docsSelectedCount = MutableStateFlow(0)
    val isDocsDeleteDone = MutableStateFlow(false)
    val isDocsScanComplete = MutableStateFlow(false)
    val docsSearchQuery = MutableStateFlow("")
    val docsSortOrder = MutableStateFlow(Pair(SelectionLimitType.COUNT, false))
    val isDocsFilterShown = MutableStateFlow(false)
    private val docsUnusedState = mutableStateOf<List<MainClass>>(emptyList())

    // WhatsApp
    val whatsAppItemList = SnapshotStateList<MainClass>()
    val whatsAppItemListRef: SnapshotStateList<MainClass> get() = whatsAppItemList
    val whatsAppGroupTypeList: SnapshotStateList<MainClass> = mutableStateListOf(MainClass("ListTypeGroupByWhatsApp"))
    val isWhatsAppFilterActive = MutableStateFlow(false)
    val whatsAppTotalCount = MutableStateFlow(0)
    val whatsAppSelectedCount = MutableStateFlow(0)
    val isWhatsAppDeleteDone = MutableStateFlow(false)
    val isWhatsAppScanComplete = MutableStateFlow(false)
    val whatsAppSearchQuery = MutableStateFlow("")
    val whatsAppSortOrder = MutableStateFlow(Pair(SelectionLimitType.COUNT, false))
    val isWhatsAppFilterShown = MutableStateFlow(false)

    // Folder
    val folderItemList = SnapshotStateList<MainClass>()
    val folderItemListRef: SnapshotStateList<MainClass> get() = folderItemList
    val folderGroupTypeList: SnapshotStateList<MainClass> = mutableStateListOf(MainClass("ListTypeGroupByFolderScan"))
    val isFolderFilterActive = MutableStateFlow(false)
    val folderTotalCount = MutableStateFlow(0)
    val folderSelectedCount = MutableStateFlow(0)
    val isFolderDeleteDone = MutableStateFlow(false)
    val isFolderScanComplete = MutableStateFlow(false)
    val folderSearchQuery = MutableStateFlow("")
    val folderSortOrder = MutableStateFlow(Pair(SelectionLimitType.COUNT, false))
    val isFolderFilterShown = MutableStateFlow(false)

    // Blurry, thumbs, excluded and other items
    val blurryItemList = SnapshotStateList<MainClass>()
    val blurryItemListRef: SnapshotStateList<MainClass> get() = blurryItemList
    val thumbsItemList = SnapshotStateList<MainClass>()
    val thumbsItemListRef: SnapshotStateList<MainClass> get() = thumbsItemList
    val excludedItemList = SnapshotStateList<AllFileDetailsData>()
    val excludedItemListRef: SnapshotStateList<AllFileDetailsData> get() = excludedItemList
    val otherItemList = SnapshotStateList<AllFileDetailsData>()

    // Thumbs counts and blurry search state
    val thumbsTotalCount = MutableStateFlow(0)
    val thumbsSelectedCount = MutableStateFlow(0)
    val isThumbsDeleteDone = MutableStateFlow(false)
    val isThumbsScanComplete = MutableStateFlow(false)
    val blurrySearchQuery = MutableStateFlow("")
    val blurrySortOrder = MutableStateFlow(Pair(SelectionLimitType.SIZE, false))
    val isBlurryFilterShown = MutableStateFlow(false)

    // Duplicate photos
    val duplicateItemList = SnapshotStateList<AllFileDetailsData>()
    val duplicateItemListRef: SnapshotStateList<AllFileDetailsData> get() = duplicateItemList
    val duplicateGroupTypeList = SnapshotStateList<AllFileDetailsData>()
    val isDuplicateFilterActive = MutableStateFlow(false)
    val duplicateTotalCount = MutableStateFlow(0)
    val duplicateSelectedCount = MutableStateFlow(0)
    val isDuplicateDeleteDone = MutableStateFlow(false)
    val isDuplicateScanComplete = MutableStateFlow(false)
    val duplicateSearchQuery = MutableStateFlow("")
    val thumbsSortOrder = MutableStateFlow(Pair(SelectionLimitType.COUNT, false))
    val isThumbsFilterShown = MutableStateFlow(false)

    // Device storage sizes
    val totalDeviceSize = MutableStateFlow(0L)
    val totalDeviceSizeState: StateFlow<Long> = totalDeviceSize.asStateFlow()
    val freeDeviceSize = MutableStateFlow(0L)
    val freeDeviceSizeState: StateFlow<Long> = freeDeviceSize.asStateFlow()

    // Selection state
    @JvmField
    val isAllItemsSelected =  mutableStateOf(false)

    fun toggleFileSelection(
        updateUI: Boolean,
        isSelected: Boolean,
        allFileDetailsData: AllFileDetailsData,
        context: Context,
        deleteListItemGroupBy: SnapshotStateList<AllFileDetailsData>,
        mainListItemOtherItem: SnapshotStateList<AllFileDetailsData>
    ) {
        if (isSelected) {
            allFileDetailsData.selected.value = true
            // The contains check keeps the delete list free of duplicates when the same item is
            // selected twice.
            if (!deleteListItemGroupBy.contains(allFileDetailsData)) {
                deleteListItemGroupBy.add(allFileDetailsData)
            }
        } else {
            allFileDetailsData.selected.value = false
            if (deleteListItemGroupBy.contains(allFileDetailsData)) {
                deleteListItemGroupBy.remove(allFileDetailsData)
            }
        }

        // Compares sizes only, so it holds only while the delete list contains items from the main
        // list. With both lists empty the result is true.
        isAllItemsSelected.value = (mainListItemOtherItem.size == deleteListItemGroupBy.size)
        // The summary is refreshed before isAnyItemSelected changes, so it is built from the
        // updated delete list.
        MediaUtils.updateSelectionSummary(context, deleteListItemGroupBy, updateUI)
        isAnyItemSelected.value = (deleteListItemGroupBy.size > 0)
    }

    fun setGroupItemsSelected(
        isSelected: Boolean,
        allFileDetailsData: AllFileDetailsData,
        mainClass: MainClass,
        context: Context,
        deleteListItemGroupBy: SnapshotStateList<MainClass>,
        itemType: ItemCallbacks
    ) {
        val mainItemList = when (itemType) {
            ItemCallbacks.PhotoItem -> photoItemList
            ItemCallbacks.SimilarPhotoItem -> similarPhotoItemList
            ItemCallbacks.AudioItem -> audioItemList
            ItemCallbacks.VideoItem -> videoItemList
            ItemCallbacks.WhatsAppItem -> whatsAppItemList
            ItemCallbacks.DuplicatePhotoItem, ItemCallbacks.ExcludedItem -> emptyList()
            ItemCallbacks.DocsItem -> docsItemList
            ItemCallbacks.FolderScanItem -> folderItemList
        }

        allFileDetailsData.selected.value = isSelected
        // Removing before adding keeps one entry per group and moves the changed group to the end
        // of the list.
        deleteListItemGroupBy.remove(mainClass)
        deleteListItemGroupBy.add(mainClass)

        // A group counts as selected only when every file in it is selected. A group with no files
        // counts as selected.
        val allItemsSelected = mainClass.list.all { it.selected.value }
        mainClass.selectedGroup.value = allItemsSelected

        // For DuplicatePhotoItem and ExcludedItem the list is empty, so all() returns true and
        // select-all is reported as on.
        val allGroupsSelected = mainItemList.all { it.selectedGroup.value }
        isAllItemsSelected.value = allGroupsSelected

        MediaUtils.updateDeleteSummary(context, deleteListItemGroupBy)
    }

    fun selectGroupItem(
        isSelected: Boolean,
        allFileDetailsData: AllFileDetailsData,
        mainClass: MainClass,
        context: Context,
        itemType: ItemCallbacks
    ) {
        // Group type list matching the item type
        @Suppress("UNCHECKED_CAST")
        val groupTypeList = when (itemType) {
            ItemCallbacks.PhotoItem -> photoGroupTypeList
            ItemCallbacks.SimilarPhotoItem -> similarPhotoGroupTypeList
            ItemCallbacks.AudioItem -> audioGroupTypeList
            ItemCallbacks.VideoItem -> videoGroupTypeList
            ItemCallbacks.WhatsAppItem -> whatsAppGroupTypeList
            ItemCallbacks.DuplicatePhotoItem, ItemCallbacks.ExcludedItem ->
                SnapshotStateList<MainClass>()
            ItemCallbacks.DocsItem -> docsGroupTypeList
            ItemCallbacks.FolderScanItem -> folderGroupTypeList
        }

        setGroupItemsSelected(isSelected, allFileDetailsData, mainClass, context, groupTypeList, itemType)
    }

    fun updateSelectAllState(mainListItemGroupBy: SnapshotStateList<MainClass>) {
        val totalItems = mainListItemGroupBy.size
        val selectedItemsCount = mainListItemGroupBy.count { it.selectedGroup.value }
        // An empty list gives 0 == 0, so select-all is reported as on.
        isAllItemsSelected.value = (totalItems == selectedItemsCount)
    }

    /**
     * Sets isRefreshDone to true and clears the thumbs list. It also empties the pending title and
     * message, while pendingSubtitle is left unchanged.
     */
    fun resetSelectionState() {
        isAllItemsSelected.value = false
        isRefreshDone.value = true
        thumbsItemList.clear()
        isAnyItemSelected.value = false
        pendingTitle.value = ""
        pendingMessage.value = ""
    }

    fun setOtherItemsSelected(
        isFromSelectAll: Boolean,
        selectAll: Boolean,
        context: Context,
        deleteListOthers: SnapshotStateList<MainClass>,
        _mainListOthers: SnapshotStateList<MainClass>
    ) {
        // Clearing before adding means the delete list ends up either empty or holding exactly the
        // groups of the main list.
        viewModelScope.launch(Dispatchers.IO) {
            deleteListOthers.clear()
            if (selectAll) {
                deleteListOthers.addAll(_mainListOthers)
            }

            // Every file's flag is set to match selectAll, so group-level and file-level selection
            // stay in step.
            _mainListOthers.forEach { mainClass ->
                mainClass.list.forEach { fileData ->
                    fileData.selected.value = selectAll
                }
            }

            MediaUtils.updateDeleteSummary(context, deleteListOthers)
            // Set last, after the summary has been rebuilt from the new delete list.
            isAllSelected.value = isFromSelectAll
        }
    }

    fun setCurrentDeleteItem(holder: List<AllFileDetailsData>, item: AllFileDetailsData) {
        // The item and its holder list are published one after the other. An observer of
        // currentDeleteItem may see the new item while currentDeleteItems still holds the previous
        // list.
        currentDeleteItem.value = item
        currentDeleteItems.value = holder
    }

    fun sortItemList(
        mainClassList: SnapshotStateList<MainClass>,
        sortTypeOrderCurrent: StateFlow<Pair<SelectionLimitType, Boolean>>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The order pair is read once here, and both the per-group sort and the group sort
                // use it. A change made to the flow after this line takes effect on the next call.
                val (primarySortType, isAscending) = sortTypeOrderCurrent.value
                var secondarySortType = primarySortType
                // Picks a tie-breaker that differs from the primary type. DATE or COUNT as primary
                // gives SIZE, and SIZE as primary gives COUNT. The flow is read again on each
                // pass, so the check uses the latest primary type.
                while (secondarySortType == sortTypeOrderCurrent.value.first) {
                    secondarySortType = SelectionLimitType.SIZE
                    yield()
                    if (secondarySortType != sortTypeOrderCurrent.value.first) continue
                    secondarySortType = SelectionLimitType.COUNT
                }

                // Sort each group
                mainClassList.forEach { mainClass ->
                    MediaUtils.sort(
                        mainClass.list,
                        primarySortType,
                        isAscending,
                        secondarySortType,
                        isAscending
                    )
                }

                // Sort groups themselves
                mainClassList.sortWith(setByComparator(primarySortType, isAscending, secondarySortType, isAscending))
            } catch (e: Exception) {
                // Any sort failure is only logged. The list stays in whatever order it had
                // reached.
                e.printStackTrace()
            }
        }
    }

    fun stopPhotoScan(context: Context) {
        try {
            stopImageScan(context)
        } catch (ignored: Exception) {
        }

        try {
            isAudioFilterActive.value = false
            if (isPhotoClearPending.value) {
                audioItemList.clear()
            }
            isAllSelected.value = false
            audioSelectedCount.value = 0
            audioTotalCount.value = 0
            isAudioDeleteDone.value = false
            isAudioScanComplete.value = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopSimilarScan(context: Context) {
        try {
            stopImageScan(context)
        } catch (ignored: Exception) {
        }

        try {
            isPhotoScanComplete.value = false
            if (isPhotoListRefreshed.value) {
                photoItemList.clear()
            }
            isAllSelected.value = false
            photoSelectedCount.value = 0
            photoTotalCount.value = 0
            isPhotoListLoaded.value = false
            isPhotoDeleteDone.value = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Errors from stopping the service are ignored. With isCancel set, the shared selection state
     * is also reset, which also clears the thumbs list and the pending texts.
     */
    fun stopFolderScan(context: Context, isCancel: Boolean) {
        try {
            stopImageScan(context)
        } catch (ignored: Exception) {
        }

        try {
            isFolderFilterActive.value = false
            if (isFolderClearPending.value) {
                folderItemList.clear()
            }
            isAllSelected.value = false
            folderSelectedCount.value = 0
            folderTotalCount.value = 0
            isFolderDeleteDone.value = false
            isFolderScanComplete.value = false

            if (isCancel) {
                resetSelectionState()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopWhatsAppScan(context: Context) {
        try {
            stopImageScan(context)
        } catch (ignored: Exception) {
        }

        try {
            isWhatsAppFilterActive.value = false
            if (isWhatsAppClearPending.value) {
                whatsAppItemList.clear()
            }
            isAllSelected.value = false
            whatsAppSelectedCount.value = 0
            whatsAppTotalCount.value = 0
            isWhatsAppDeleteDone.value = false
            isWhatsAppScanComplete.value = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopBlurryScan(context: Context) {
        try {
            stopImageScan(context)
        } catch (ignored: Exception) {
        }

        try {
            isDuplicateFilterActive.value = false
            if (isDuplicateClearPending.value) {
                duplicateItemList.clear()
            }
            isAllSelected.value = false
            duplicateSelectedCount.value = 0
            duplicateTotalCount.value = 0
            isDuplicateDeleteDone.value = false
            isDuplicateScanComplete.value = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopAudioScan(context: Context) {
        try {
            stopImageScan(context)
        } catch (ignored: Exception) {
        }

        try {
            isPhotoMediaVisible.value = false
            if (isAudioListRefreshed.value) {
                similarPhotoItemList.clear()
            }
            isAllSelected.value = false
            photoSelectedSize.value = 0
            photoTotalSize.value = 0
            isPhotoTrashDone.value = false
            isPhotoSelectionLimited.value = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Errors from stopping the service are ignored so that the video state below is still reset.
     */
    fun stopVideoScan(context: Context) {
        try {
            stopImageScan(context)
        } catch (ignored: Exception) {
        }

        try {
            isVideoFilterActive.value = false
            // The list is dropped only when a clear is pending. Counts and flags are reset in
            // every case.
            if (isVideoClearPending.value) {
                videoItemList.clear()
            }
            isAllSelected.value = false
            videoSelectedCount.value = 0
            videoTotalCount.value = 0
            isVideoDeleteDone.value = false
            isVideoScanComplete.value = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Errors from stopping the service are ignored so that the docs state below is still reset.
     */
    fun stopDocsScan(context: Context) {
        try {
            stopImageScan(context)
        } catch (ignored: Exception) {
        }

        try {
            isDocsFilterActive.value = false
            if (isDocsClearPending.value) {
                docsItemList.clear()
            }
            isAllSelected.value = false
            docsSelectedCount.value = 0
            docsTotalCount.value = 0
            isDocsDeleteDone.value = false
            isDocsScanComplete.value = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopThumbsScan(context: Context) {
        try {
            stopImageScan(context)
        } catch (ignored: Exception) {
        }

        try {
            isDuplicateDeleteRunning.value = false
            if (isSimilarClearPending.value) {
                excludedItemList.clear()
            }
            isAllSelected.value = false
            thumbsSelectedCount.value = 0
            thumbsTotalCount.value = 0
            isThumbsDeleteDone.value = false
            isThumbsScanComplete.value = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Flags the image scan service as stopped and sends it the stop action
    private fun stopImageScan(context: Context) {
        ImageScanService.isRunning = false
        // Sends the stop action through startService, which delivers the intent to the running
        // service.
        val intent = Intent(context, ImageScanService::class.java)
        intent.action = "STOP_IMAGE_SCAN_SERVICE"
        context.startService(intent)
    }

    fun processItems(
        items: List<AllFileDetailsData>,
        itemCount: Int,
        background: Float,
        blinkDuration: Float,
        selectedBackground: Float,
        showListScreen: MutableState<Boolean>
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            // If every item has already been handled, the list screen is shown straight away and
            // no per-item work runs.
            if (itemCount >= items.size) {
                showListScreen.value = true
                refreshBlurView(background, blinkDuration)
                return@launch
            }

            // Returns early once the list screen has been shown, so the items are not processed a
            // second time.
            if (showListScreen.value) return@launch
            // Skips the first itemCount items, which are treated as already processed, and
            // continues from there.
            for (item in items.drop(itemCount)) {
                // Pauses while a stop is requested or a trash operation runs, and checks again
                // every second. yield and delay let the loop end when viewModelScope is cancelled.
                while (isStopRequested.value || isTrashOpRunning.value) {
                    yield()
                    delay(1000)
                }
                yield()
                setBlurBitmap(item, selectedBackground)
            }
        }
    }

    fun isStorageLimitReached(deleteListItemGroupBy: SnapshotStateList<MainClass>): Boolean {
        var maxItemSize = 0L
        deleteListItemGroupBy.forEach { mainClass ->
            mainClass.list.forEach { item ->
                if (item.byteSize > maxItemSize) {
                    maxItemSize = item.byteSize
                }
            }
        }

        // Integer division truncates to whole GiB, so a 15.9 GiB device counts as 15 and falls in
        // the "<= 16" bracket.
        val totalGB = (totalDeviceSizeState.value / 1073741824L).toInt()
        // The headroom kept free grows with device size. Example: 64 GiB gives 0.4 GiB, about 429
        // MB, and 128 GiB gives 0.5 GiB, about 537 MB.
        val bufferPercent = when {
            totalGB <= 8 -> 0.1
            totalGB <= 16 -> 0.2
            totalGB <= 32 -> 0.3
            totalGB <= 64 -> 0.4
            else -> 0.5
        }
        val bufferBytes = 1073741824L * bufferPercent

        // Returns true when free space is below the configured minimum, or below the largest
        // single selected file plus the buffer. Example: a 128 GiB device with a 200 MB largest
        // file needs about 737 MB free. An empty selection still requires the buffer alone.
        return freeDeviceSizeState.value < minimumFreeSpace.value || freeDeviceSizeState.value < maxItemSize + bufferBytes.toLong()
    }

    fun bindTrashMoveService(
        activity: Context,
        appPrefsInstance: AppPreferences,
        deleteListItemGroupByOther: SnapshotStateList<AllFileDetailsData>,
        showLazyItemGrid: MutableState<Boolean>,
        totalDeletedItemSizeItems: MutableStateFlow<String>,
        isDuplicateItemsFoundGroupBy: MutableStateFlow<Boolean>,
        mainListItemGroupByOther: SnapshotStateList<AllFileDetailsData>,
        listType: String,
        mediaType: MediaType,
        isTrashMoveDeleteStarted: MutableStateFlow<Boolean>,
        totalItemsTrashMoveDelete: MutableStateFlow<Int>,
        currentProgressTrashMoveDelete: MutableStateFlow<Int>,
        isUpdatingListMoveDeleteTrash: MutableStateFlow<Boolean>,
        _isOpenCongratulationDialog: MutableStateFlow<Boolean>,
        mainActivityViewModel: MainViewModel,
        isMediaPermissionChecked: Boolean,
        itemType: FeatureType
    ) {
        // Sort order of the list being trashed
        val sortOrder = when (listType) {
            "ListTypeGroupByBlurry" -> blurrySortOrder
            "ListTypeGroupByThumbs" -> thumbsSortOrder
            else -> photoSortOrder
        }

        // BIND_AUTO_CREATE creates the service if it is not running. This variant passes the lists
        // in the "other" slots and fixes the URI to external images, leaving the group-by slots as
        // new empty lists.
        val serviceIntent = Intent(activity, MoveToTrashService::class.java)
        activity.bindService(
            serviceIntent,
            MoveToTrashServiceConnection(
                activity,
                appPrefsInstance,
                SnapshotStateList(),
                deleteListItemGroupByOther,
                showLazyItemGrid,
                totalDeletedItemSizeItems,
                isDuplicateItemsFoundGroupBy,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                SnapshotStateList(),
                mainListItemGroupByOther,
                listType,
                mediaType,
                isTrashMoveDeleteStarted,
                totalItemsTrashMoveDelete,
                currentProgressTrashMoveDelete,
                isUpdatingListMoveDeleteTrash,
                _isOpenCongratulationDialog,
                mainActivityViewModel,
                isMediaPermissionChecked,
                sortOrder,
                itemType
            ),
            Context.BIND_AUTO_CREATE
        )
    }

    fun bindTrashMoveServiceForType(
        activity: Context,
        appPrefsInstance: AppPreferences,
        deleteListItemGroupBy: SnapshotStateList<MainClass>,
        showLazyItemGrid: MutableState<Boolean>,
        totalDeletedItemSizeItems: MutableStateFlow<String>,
        isDuplicateItemsFoundGroupBy: MutableStateFlow<Boolean>,
        externalContentUri: Uri,
        mainListItemGroupBy: SnapshotStateList<MainClass>,
        listType: String,
        mediaType: MediaType,
        isTrashMoveDeleteStarted: MutableStateFlow<Boolean>,
        totalItemsTrashMoveDelete: MutableStateFlow<Int>,
        currentProgressTrashMoveDelete: MutableStateFlow<Int>,
        isUpdatingListMoveDeleteTrash: MutableStateFlow<Boolean>,
        _isOpenCongratulationDialog: MutableStateFlow<Boolean>,
        mainActivityViewModel: MainViewModel,
        isMediaPermissionChecked: Boolean,
        itemType: FeatureType
    ) {
        // Unknown list types fall back to the photo sort order.
        val sortOrder = when (listType) {
            "ListTypeGroupByFolderScan" -> folderSortOrder
            "ListTypeGroupByWhatsApp" -> whatsAppSortOrder
            "ListTypeGroupByDocs" -> docsSortOrder
            "ListTypeGroupByVideo" -> videoSortOrder
            "ListTypeGroupByAudio" -> audioSortOrder
            "ListTypeGroupBySimilarPhoto" -> similarPhotoSortOrder
            else -> photoSortOrder
        }

        // This variant fills the group-by slots and passes the caller's content URI. The "other"
        // slots get new empty lists.
        val serviceIntent = Intent(activity, MoveToTrashService::class.java)
        activity.bindService(
            serviceIntent,
            MoveToTrashServiceConnection(
                activity,
                appPrefsInstance,
                deleteListItemGroupBy,
                SnapshotStateList(),
                showLazyItemGrid,
                totalDeletedItemSizeItems,
                isDuplicateItemsFoundGroupBy,
                externalContentUri,
                mainListItemGroupBy,
                SnapshotStateList(),
                listType,
                mediaType,
                isTrashMoveDeleteStarted,
                totalItemsTrashMoveDelete,
                currentProgressTrashMoveDelete,
                isUpdatingListMoveDeleteTrash,
                _isOpenCongratulationDialog,
                mainActivityViewModel,
                isMediaPermissionChecked,
                sortOrder,
                itemType
            ),
            Context.BIND_AUTO_CREATE
        )
    }

    fun loadFeatureData(featureType: FeatureType, sort: Long) {
        // Count and items load in two independent coroutines on the main dispatcher, so neither
        // waits for the other and they may finish in either order.
        viewModelScope.launch { loadFeatureCount(featureType, sort) }
        viewModelScope.launch { loadFeatureItems(featureType, sort) }
    }

    /**
     * Records that [featureType]'s scan results were shown: its feature usage row gets the current
     * scan time (inserted the first time), which the engagement notifications read; the size the
     * row holds stays as the scan recorded it.
     */
    suspend fun recordFeatureScan(featureType: FeatureType) {
        val size = notificationRepo.getFeatureUsage().firstOrNull { it.featureType == featureType }?.totalSizeInBytes ?: 0L
        notificationRepo.ensureEntry(featureType, size)
    }

    // Folder picker of the folder scan, and the flat (ungrouped) file lists

    /** Whether the home screen's scan-option sheet is open; a chosen scan option closes it. */
    val isScanSheetVisible: MutableState<Boolean> = mutableStateOf(false)

    /** The top-level folders of the shared storage offered by the folder picker (StorageFolderScan fills it). */
    val storageFolders = SnapshotStateList<AllFileDetailsData>()

    /** The folders chosen in the folder picker. */
    val selectedStorageFolders = SnapshotStateList<AllFileDetailsData>()

    /** [storageFolders] under the name the folder picker's top bar reads them by. */
    val visibleFolders: SnapshotStateList<AllFileDetailsData> get() = storageFolders

    /** [selectedStorageFolders] under the name the folder rows read them by. */
    val folderItems: SnapshotStateList<AllFileDetailsData> get() = selectedStorageFolders

    /** [selectedStorageFolders] under the name the folder rows read them by. */
    val selectedItems: SnapshotStateList<AllFileDetailsData> get() = selectedStorageFolders

    /** Whether the flat result grid on screen is the thumbnails' (else the blurry photos'). */
    var isThumbsGridShown = false

    /** The files of the flat result grid on screen: the thumbnails or the blurry photos. */
    val itemStateList: SnapshotStateList<AllFileDetailsData>
        get() = if (isThumbsGridShown) duplicateItemList else excludedItemList

    /** The files selected in [itemStateList]. */
    val selectionStateList: SnapshotStateList<AllFileDetailsData>
        get() = if (isThumbsGridShown) duplicateGroupTypeList else otherItemList

    /** [itemStateList] under the name the grid's select-all reads it by. */
    val gridItems: SnapshotStateList<AllFileDetailsData> get() = itemStateList

    /** [selectionStateList] under the name the grid's select-all reads it by. */
    val selectedGridItems: SnapshotStateList<AllFileDetailsData> get() = selectionStateList

    /** [itemStateList] under the name the list's select-all reads it by. */
    val listItems: SnapshotStateList<AllFileDetailsData> get() = itemStateList

    /** [selectionStateList] under the name the list's select-all reads it by. */
    val selectedListItems: SnapshotStateList<AllFileDetailsData> get() = selectionStateList

    /** [selectionStateList] under the name the file-details rows read it by. */
    val selectedFiles: SnapshotStateList<AllFileDetailsData> get() = selectionStateList

    /** Whether a selection is in progress (files are checked), shared by every screen. */
    val selectionMode: StateFlow<Boolean> get() = isSelectionActiveState

    /** The home storage card's status line (e.g. "12 GB / 64 GB"), refreshed from the device sizes. */
    val statusText: MutableState<String> = mutableStateOf("")

    /** The exclude-size filter icon flag ([isExcludeSizeIconShown]) under the name its saver writes it by. */
    val flagValue: MutableStateFlow<Boolean> get() = isExcludeSizeIconShown

    /** The exclude-types filter icon flag ([isExcludeTypesIconShown]) under the name its saver writes it by. */
    val showFilterIcon: MutableStateFlow<Boolean> get() = isExcludeTypesIconShown

    /**
     * Selects ([selectAll]) or clears every file of [all]: each file's selection state is set and
     * [selected] then holds exactly the selected files. [isFolderList] marks the folder picker's
     * list, whose choice is also the folder scan's (saved under "SelectedCustomFolderList").
     */
    fun applySelectAll(
        isFolderList: Boolean,
        selectAll: Boolean,
        context: Context,
        selected: SnapshotStateList<AllFileDetailsData>,
        all: List<AllFileDetailsData>,
    ) {
        all.forEach { it.selected.value = selectAll }
        selected.clear()
        if (selectAll) selected.addAll(all)
        if (isFolderList) {
            AppPreferences.initPreferences(context)
            AppPreferences.prefs!!.edit().putStringSet("SelectedCustomFolderList", selected.map { it.path }.toSet()).apply()
        } else {
            MediaUtils.updateSelectionSummary(context, selected, false)
            isAnyItemSelected.value = selected.isNotEmpty()
        }
    }

    /**
     * After [storageFolders] was (re)filled: keeps the chosen folders that still exist, by path, and
     * marks the listed folder objects chosen accordingly.
     */
    fun onStorageFoldersLoaded() {
        val chosenPaths = selectedStorageFolders.map { it.path }.toSet()
        selectedStorageFolders.clear()
        storageFolders.forEach { folder ->
            folder.selected.value = folder.path in chosenPaths
            if (folder.selected.value) selectedStorageFolders.add(folder)
        }
    }

    /** Leaves the folder picker: stops a running folder scan and, with [isCancel], resets the selection state. */
    fun openFolderSelect(context: Context, isCancel: Boolean) = stopFolderScan(context, isCancel)

    /**
     * Leaves the thumbnail grid: stops a running thumbnail scan and resets its state, which lives in
     * the duplicate* slots (duplicateItemList, isDuplicateClearPending) that stopBlurryScan resets,
     * as the scan screen's stop button pairs them (StopScanLambda 8).
     */
    fun openThumbsGrid(context: Context) = stopBlurryScan(context)

    /** Records the start of [feature] on [totalSize] bytes in the usage statistics. */
    fun startOperation(feature: FeatureType, totalSize: Long) = loadFeatureData(feature, totalSize)

    /** Fills [statusText] with the used and total storage ("12 GB / 64 GB"). */
    fun updateStorageStatus(context: Context) {
        val total = totalDeviceSizeState.value
        val used = total - freeDeviceSizeState.value
        statusText.value = MediaUtils.formatSize(context, used) + " / " + MediaUtils.formatSize(context, total)
    }

    /**
     * Marks the folder-scan results as stale (isFolderClearPending), so the next folder scan starts
     * from an empty list; false clears the mark.
     */
    fun setFolderRescanRequired(context: Context, required: Boolean) {
        isFolderClearPending.value = required
    }

    // Result lists, trash moves and sorting (media cluster)

    /** Sorts [list] and its groups by [sortOrder] ([sortItemList]) once a scan has published its groups. */
    fun applySortOrder(list: SnapshotStateList<MainClass>, sortOrder: StateFlow<Pair<SelectionLimitType, Boolean>>) =
        sortItemList(list, sortOrder)

    /** The dark-theme value the settings theme switch last set (TrashConfirmHandler kind 7). */
    val isScanRunning = MutableStateFlow(false)

    /** Whether the running trash move has started (the isTrashMoveDeleteStarted slot of bindTrashMoveService). */
    val trashProgress = MutableStateFlow(false)

    /** Number of files the running trash move handles (its totalItemsTrashMoveDelete slot). */
    val trashMovedCount = MutableStateFlow(0)

    /** Files the running trash move has handled so far (its currentProgressTrashMoveDelete slot). */
    val trashTotalCount = MutableStateFlow(0)

    /** True while the result list is rebuilt after a trash move (its isUpdatingListMoveDeleteTrash slot). */
    val trashFinished = MutableStateFlow(false)

    /** The congratulation dialog shown after a delete ([isCongratulationDialogOpen]); closing it navigates on. */
    val resultFlow: MutableStateFlow<Boolean> get() = isCongratulationDialogOpen

    /** The groups chosen for deletion on the "others" result screen. */
    val otherGroupTypeList = SnapshotStateList<MainClass>()

    /** Leaves the duplicate-audio scan: stops the scan and resets the audio results (stopPhotoScan resets them). */
    fun stopDuplicateScanningAudio(context: Context) = stopPhotoScan(context)

    /** Leaves the document scan: stops the scan and resets the document results. */
    fun stopDuplicateScanningDocuments(context: Context) = stopDocsScan(context)

    /** Leaves the blurry-photo scan: stops the scan and resets the blurry results (excludedItemList, see stopThumbsScan). */
    fun stopDuplicateScanningBlurryImages(context: Context) = stopThumbsScan(context)

    /** Leaves the duplicate-photo scan: stops the scan and resets the photo results (stopSimilarScan resets them). */
    fun stopDuplicateScanningImages(context: Context) = stopSimilarScan(context)

    /** Leaves the similar-photo scan: stops the scan and resets the similar results (stopAudioScan resets them). */
    fun stopDuplicateScanningSimilarImages(context: Context) = stopAudioScan(context)

    /** Leaves the duplicate-video scan: stops the scan and resets the video results. */
    fun stopDuplicateScanningVideos(context: Context) = stopVideoScan(context)

    /** Leaves the WhatsApp-media scan: stops the scan and resets its results. */
    fun stopDuplicateScanningWhatsAppMedia(context: Context) = stopWhatsAppScan(context)

    /** Selects or clears [file] of [group] from the preview pager ([selectGroupItem]). */
    fun setItemSelected(
        isSelected: Boolean,
        file: AllFileDetailsData,
        group: MainClass,
        context: Context,
        itemType: ItemCallbacks
    ) = selectGroupItem(isSelected, file, group, context, itemType)

    /** Records [size] bytes found for [featureType] (e.g. the recycle bin's total) in the usage statistics. */
    fun updateFeatureSize(featureType: FeatureType, size: Long) = loadFeatureData(featureType, size)

    /** Counts a scan of [featureType] that found [size] bytes (loadFeatureData). */
    private suspend fun loadFeatureCount(featureType: FeatureType, size: Long) {
        notificationRepo.trackScanned(featureType, size)
    }

    /** Makes sure [featureType] has a usage row holding [size] bytes (loadFeatureData). */
    private suspend fun loadFeatureItems(featureType: FeatureType, size: Long) {
        notificationRepo.ensureEntry(featureType, size)
    }

    /**
     * Rebuilds [target] from [photos] ([groupPhotos]: groups of [listType], content-verified with
     * [isVerified]) in [sortOrder]; [groupTypeList], the list's pending-delete groups, then holds the
     * new groups with their preselected copies (the result screen builds its summary when it opens).
     */
    private fun photoItems(
        target: SnapshotStateList<MainClass>,
        photos: List<AllFileDetailsData>,
        context: Context,
        listType: String,
        groupTypeList: SnapshotStateList<MainClass>,
        sortOrder: Pair<SelectionLimitType, Boolean>,
        isVerified: Boolean
    ) {
        val groups = groupPhotos(photos, context, listType, isVerified)
        val secondary = if (sortOrder.first == SelectionLimitType.SIZE) SelectionLimitType.COUNT else SelectionLimitType.SIZE
        target.addAll(groups.sortedWith(setByComparator(sortOrder.first, sortOrder.second, secondary, sortOrder.second)))
        groupTypeList.clear()
        groupTypeList.addAll(groups)
    }

    /** The edge of one grid cell the thumbnails are made for (refreshBlurView), 0 until a grid reported it. */
    val gridCellSize = MutableStateFlow(0f)

    /** Records the grid's cell size once every file of the grid is ready (processItems). */
    private fun refreshBlurView(cellSize: Float, viewportHeight: Float) {
        if (cellSize > 0f) gridCellSize.value = cellSize
    }

    /** Prepares [item]'s grid thumbnail (its byteArray) unless it has one. */
    private fun setBlurBitmap(item: AllFileDetailsData, spacing: Float) {
        if (item.byteArray != null) return
        val edge = if (gridCellSize.value > 0f) gridCellSize.value else 128f
        item.byteArray = thumbnailBytes(item, (edge * 2 + spacing).toInt())
    }

    /** Reads the shared storage's total and free bytes (totalDeviceSize, freeDeviceSize). */
    fun prepare(context: Context) {
        val stat = android.os.StatFs(android.os.Environment.getExternalStorageDirectory().path)
        totalDeviceSize.value = stat.totalBytes
        freeDeviceSize.value = stat.availableBytes
    }

    /** Refreshes what is shown from the device sizes: the home storage card's status line ([statusText]). */
    fun refresh(context: Context) = updateStorageStatus(context)


    // The thumbnail screen (AppComposeUtils.MainScreen, app/utils/ThumbsScreen.kt)

    /** Set by the thumbnail screen's delete button: the delete confirmation shows while it holds. */
    val isDuplicateFilesAvailable = MutableStateFlow(false)

    /** Set when a confirmed delete could not run for want of the storage permission: the permission notice shows while it holds. */
    val permissionGranted = MutableStateFlow(false)

    /** Whether every thumbnail is selected (duplicateItemList, the thumbnail results): the first state of the screen's select-all box. */
    val hasRateUsDialog: Boolean
        get() = duplicateItemList.isNotEmpty() && duplicateItemList.all { it.selected.value }

    /** How the thumbnail screen first shows its files: as a grid of pictures. */
    val initialViewState: model.ListDisplayType get() = model.ListDisplayType.THUMBNAILS

    /** The selection summary with the size in brackets ([pendingSubtitle]), the ### of the delete confirmation. */
    val rateUsReplacementText: StateFlow<String> get() = pendingSubtitle

    // Scan state of the no-data screen (UiHelpers.ShowScreenByIdentifier)

    /**
     * The scan id (app.ui3.ScanSession numbering: 1-4 duplicate photos, audios, videos, documents,
     * 5 other media, 6 similar photos, 8 thumbnails, 9 blurry photos, 10 folders) of the scan last
     * started from a scan screen (ScanSession.bind sets it); 0 before any.
     */
    val runningScanId = MutableStateFlow(0)

    /** Whether the scan last started has an id in [ids] and is running ([running]) or has ended (false). */
    private fun scanStateOf(ids: IntRange, running: Boolean): StateFlow<Boolean> =
        combine(ImageScanService.isScanning, runningScanId) { scanning, id -> id in ids && scanning == running }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Whether a duplicate scan (photos, audios, videos or documents) runs now. */
    val duplicateScanInProgress: StateFlow<Boolean> = scanStateOf(1..4, true)

    /** Whether the duplicate scan last started (photos, audios, videos or documents) has ended. */
    val duplicateScanCompleted: StateFlow<Boolean> = scanStateOf(1..4, false)

    /** Whether the scan of other media (WhatsApp) runs now. */
    val otherScanInProgress: StateFlow<Boolean> = scanStateOf(5..5, true)

    /** Whether the similar-photo scan runs now. */
    val similarScanInProgress: StateFlow<Boolean> = scanStateOf(6..6, true)

    /** Whether the folder scan runs now. */
    val folderScanInProgress: StateFlow<Boolean> = scanStateOf(10..10, true)

    init {
        current = this
    }

    /** True while the "trash is full" question is open. */
    val isCheckingTrash = mutableStateOf(false)

    /** The recycle bin's size as the home screen's trash shortcut shows it ("12 MB"); see [refreshTrash]. */
    val trashSizeText = MutableStateFlow("")

    /** Measures the recycle bin again ([trashSizeText]; RecycleBin.getRecycleBinSizeText, which also records whether it is empty). */
    fun refreshTrash(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            trashSizeText.value = app.ui3.RecycleBin(context.applicationContext).getRecycleBinSizeText(context.applicationContext)
        }
    }

    /** Gets the home screen's storage figures ready before it is shown again ([prepare], [updateStorageStatus]). */
    fun prepareHome(activity: android.app.Activity) {
        prepare(activity)
        updateStorageStatus(activity)
    }

    /**
     * Resets the usage record of [feature] after its found files are gone: its row holds [size]
     * bytes from now on (0 once everything was evicted), as [updateFeatureSize] records it.
     */
    fun cacheEvictorDelete(feature: app.item.CacheEvictorResult, size: Long) = updateFeatureSize(feature, size)
}
