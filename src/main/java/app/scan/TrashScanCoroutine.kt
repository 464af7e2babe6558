/*
 * Trashes every selected file in the given duplicate groups one at a time, then rebuilds the group
 * lists from what is left and hands off to finishMove. Selection is read from each item's and each
 * group's observable flags. Progress and its maximum go through the flow values that trashFile
 * updates, and the totals end up in mediaInfoText. The rebuilt groups replace the contents of both
 * allItems and itemList: similar images are regrouped by hash distance with nothing selected, and
 * other media by exact hash with all but the first copy selected.
 */
package app.scan

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.item.AllFileDetailsData
import app.item.FeatureType
import app.item.MainClass
import app.item.MediaType
import app.media2.MainViewModel
import app.media2.SelectionLimitType
import app.observable.MutableFlowValue
import app.sort.GroupComparator
import app.ui3.AppPreferences
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.MoveToTrashService
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.util.IdentityHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import runtime.getValue
import runtime.setValue

suspend fun trashScan(
    coroutineScope: CoroutineScope,
    itemList: SnapshotStateList<MainClass>,
    trashService: MoveToTrashService,
    trashProgress: MutableFlowValue<Int>,
    trashMax: MutableFlowValue<Int>,
    moveReadyForCleaning: MutableFlowValue<Boolean>,
    isTopSelected: MutableFlowValue<Boolean>,
    selectAll: MutableState<Boolean>,
    featureType: FeatureType,
    usesScopedStorage: Boolean,
    prefs: AppPreferences,
    mediaInfoText: MutableFlowValue<String>,
    allItems: SnapshotStateList<MainClass>,
    mediaType: MediaType,
    descent: MutableFlowValue<Pair<SelectionLimitType, Boolean>>,
    multiItem: MutableFlowValue<Boolean>,
    mainViewModel: MainViewModel,
    finished: MutableFlowValue<Boolean>,
    treeUri: Uri?
) {
    // An empty list returns before any flag changes, so isCleaning and the counters keep their
    // values.
    if (itemList.isEmpty()) return
    val context: Context = trashService.applicationContext
    MoveToTrashService.isCleaning.setValue(true)
    MoveToTrashService.resetCounters(trashProgress, trashMax, moveReadyForCleaning, isTopSelected)
    selectAll.value = false
    moveReadyForCleaning.setValue(true)
    val resolver: ContentResolver = context.getContentResolver()
    val selectedItems = ArrayList<AllFileDetailsData>()
    val removedFlags = ArrayList<MainClass>()
    // Keyed by identity, so two items that compare equal still keep separate saved hashes; only
    // failed items read them back.
    val originalHashes = IdentityHashMap<AllFileDetailsData, String>()
    for (node in itemList) {
        var removeCount: Int = node.getCountOfDuplicates()
        for (item in node.getList()) {
            if (item.getSelected().getValue()) {
                originalHashes[item] = item.getHashValue()
                // Each selected item's hash is blanked and the group's duplicate count drops by
                // one, so a group counting 4 with 2 selected is left with a count of 2.
                item.setHashValue("")
                removeCount--
                selectedItems.add(item)
            }
        }
        // Only groups whose group flag is set are candidates for removal from allItems; the flag
        // is cleared afterwards.
        if (node.getSelectedGroup().getValue()) {
            removedFlags.add(node)
        }
        node.setCountOfDuplicates(removeCount)
        if (node.getSelectedGroup().getValue()) {
            node.getSelectedGroup().setValue(false)
        }
    }

    // Sets the cap that trashFile checks before advancing trashProgress, so progress ends at most
    // at this count.
    trashMax.setValue(selectedItems.size)
    val totalBytesRemoved = Ref.LongRef()
    val failedItems = ArrayList<AllFileDetailsData>()
    for (item in selectedItems) {
        // Each job is awaited before the next one starts, so files are handled one after another
        // and failedItems and totalBytesRemoved are never touched by two jobs at once.
        coroutineScope.async(Dispatchers.IO) {
            trashFile(
                totalBytesRemoved, item, usesScopedStorage, context, resolver,
                treeUri, MediaStore.MediaColumns.DATA, trashProgress, trashMax, trashService, failedItems
            )
        }.await()
    }

    val remainingStr: String = MainViewModel.Companion.getFileActionHelper()
        .formatSize(context, totalBytesRemoved.element)
    val labels = context.getResources().getStringArray(R.array.days_string_array)
    val trashedCount = selectedItems.size - failedItems.size
    // One trashed item or none picks labels[0], two or more pick labels[1]; with 5 selected and 1
    // failed, trashedCount is 4 and labels[1] is used.
    val sizeLabel = if (trashedCount > 1) labels[1] else labels[0]

    MoveToTrashService.markFirstTimeCleaned(
        trashService, featureType,
        totalBytesRemoved.element, usesScopedStorage, prefs, context
    )
    mediaInfoText.setText(trashedCount.toString() + " " + sizeLabel + " ( " + remainingStr + " ) ")
    isTopSelected.setValue(true)
    // A group keeps its place while one of its files failed to move.
    removedFlags.removeAll { node -> node.getList().any { it in failedItems } }
    // Groups whose flag was not set stay even when some of their files were trashed; those trashed
    // files are dropped in the next steps.
    allItems.removeAll(removedFlags)
    val remainingDuplicates = ArrayList<AllFileDetailsData>()
    for (node in allItems) {
        remainingDuplicates.addAll(node.getList())
    }
    // Drops every selected item, including failed ones; failed items are appended again next with
    // their saved hash, so they regroup by it and not by the blank one.
    remainingDuplicates.removeAll(selectedItems)
    for (item in failedItems) {
        item.setHashValue(originalHashes[item] ?: "")
        remainingDuplicates.add(item)
    }
    if (mediaType == MediaType.SIMILAR_IMAGE) {
        val similarList = ArrayList<MainClass>()
        val list = ArrayList(remainingDuplicates)
        prefs.initPreferences(context)
        // The threshold stays 10 unless the preferences hold the HammingDistanceSimilarScan key,
        // in which case the stored value is used.
        var threshold = 10
        if (prefs.getPrefs()!!.contains("HammingDistanceSimilarScan")) {
            threshold = prefs.getPrefs()!!.getInt("HammingDistanceSimilarScan", 10)
        }
        // Consecutive items join the current group while their hash differs from the
        // group's last hash in at most `threshold` positions (hashes of equal length only).
        val groups = if (list.isEmpty()) emptyList() else {
            val similarGroups = mutableListOf<MutableList<AllFileDetailsData>>()
            var currentGroup = mutableListOf(list.first())
            similarGroups.add(currentGroup)
            for (i in 1 until list.size) {
                val prev = currentGroup.last()
                val curr = list[i]
                var diff = -1
                // With threshold 10, hashes abcd and abce differ in 1 position and the second
                // joins the group, while a hash of another length leaves diff at -1 and starts a
                // new group. Because each item is compared with the latest member, a group can
                // drift further than threshold from its first member.
                if (prev.getHashValue().length == curr.getHashValue().length) {
                    diff = 0
                    for (j in prev.getHashValue().indices) {
                        if (prev.getHashValue().get(j) != curr.getHashValue().get(j)) {
                            diff++
                        }
                    }
                }
                if (diff in 0..threshold) {
                    currentGroup.add(curr)
                } else {
                    currentGroup = mutableListOf(curr)
                    similarGroups.add(currentGroup)
                }
            }
            similarGroups
        }
        val similarGroups = groups.sortedWith(
            GroupComparator(16)
        )
        var groupCount = 1
        for (group in similarGroups) {
            // Single-item groups are dropped, and all members of kept groups start unselected;
            // groupCount numbers the kept groups from 1.
            if (group.size > 1) {
                for (item in group) {
                    item.getSelected().setValue(false)
                }
                val node = MainClass(
                    "ListTypeGroupBySimilarPhoto",
                    groupCount,
                    group.toMutableList(),
                    group.size,
                    mutableStateOf<Boolean>(false),
                    group.get(0).getByteSize()
                )
                similarList.add(node)
                groupCount++
            }
        }
        MoveToTrashService.sortItems(trashService, similarList, descent)
        allItems.clear()
        allItems.addAll(similarList)
        itemList.clear()
        itemList.addAll(similarList)
        // groupCount starts at 1, so it exceeds 1 once any group is kept; search visibility is the
        // opposite of that flag.
        multiItem.setValue(groupCount > 1)

        MainViewModel.Companion.getIsSearchVisible().value = !multiItem.getValue()
        mainViewModel.updateSelectAllState(allItems)
        val selectionCopy = SnapshotStateList<MainClass>()
        val copy = SnapshotStateList<MainClass>()
        // itemList now holds the same rebuilt groups as allItems when finishMove receives it.
        trashService.finishMove(
            mediaType,
            context,
            selectAll,
            itemList,
            finished,
            trashMax,
            trashProgress,
            moveReadyForCleaning,
            isTopSelected,
            mainViewModel,
            false,
            usesScopedStorage
        )
    } else {
        // LinkedHashMap keeps hashes in first-seen order, and items with an equal hash gather in
        // one list before GroupComparator(17) sorts the lists.
        val fileName = LinkedHashMap<String, MutableList<AllFileDetailsData>>()
        for (file in remainingDuplicates) {
            var k: MutableList<AllFileDetailsData>? = fileName.get(file.getHashValue())
            if (k == null) {
                k = ArrayList<AllFileDetailsData>()
                fileName.put(file.getHashValue(), k)
            }
            k.add(file)
        }
        val duplicates: MutableCollection<MutableList<AllFileDetailsData>> = fileName.values
        val similarList = ArrayList<MainClass>()
        val descendingDuplicates =
            duplicates.sortedWith(GroupComparator(17))
        var index = 1
        for (duplicate in descendingDuplicates) {
            if (duplicate.size > 1) {
                // In each group of two or more, every copy after the first is selected and the
                // first is left unselected, so a group of 3 starts with 2 files selected.
                for (item in duplicate.subList(1, duplicate.size)) {
                    item.getSelected().setValue(true)
                }
                duplicate.get(0).getSelected().setValue(false)

                // Unlike in the similar-image branch, the group flag starts true; the recorded
                // byte size is that of the first file.
                val duplicateFile = MainClass(
                    "ListTypeGroupByPhoto",
                    index,
                    duplicate.toMutableList(),
                    duplicate.size,
                    mutableStateOf<Boolean>(true),
                    duplicate.get(0).getByteSize()

                )

                similarList.add(duplicateFile)
                index++
            }
        }

        MoveToTrashService.sortItems(trashService, similarList, descent)
        allItems.clear()
        allItems.addAll(similarList)
        itemList.clear()
        itemList.addAll(similarList)

        // index > 1 means at least one group with two or more files was kept.
        multiItem.setValue(index > 1)
        MainViewModel.Companion.getIsSearchVisible().value = !multiItem.getValue()
        mainViewModel.updateSelectAllState(allItems)
        val selectionCopy = SnapshotStateList<MainClass>()
        val copy = SnapshotStateList<MainClass>()
        trashService.finishMove(
            mediaType,
            context,
            selectAll,
            itemList,
            finished,
            trashMax,
            trashProgress,
            moveReadyForCleaning,
            isTopSelected,
            mainViewModel,
            false,
            usesScopedStorage
        )
    }
}

/**
 * The move of selected duplicate groups to the recycle bin ([trashScan]) as the trash connection
 * starts it: built with its state holders by name, run by [run] in the caller's scope.
 */
class TrashScanCoroutine(
    private val deleteItemGroupBy: SnapshotStateList<MainClass>,
    private val service: MoveToTrashService,
    private val progress: MutableFlowValue<Int>,
    private val totalItemCount: MutableFlowValue<Int>,
    private val deleteStarted: MutableFlowValue<Boolean>,
    private val listUpdating: MutableFlowValue<Boolean>,
    private val showLazyItemGrid: MutableState<*>,
    private val deleteCallback: FeatureType,
    private val isBatchMode: Boolean,
    private val model: AppPreferences,
    private val totalDeletedSize: MutableFlowValue<String>,
    private val mainItemGroupBy: SnapshotStateList<MainClass>,
    private val deleteMode: MediaType,
    private val sortOrder: MutableFlowValue<Pair<SelectionLimitType, Boolean>>,
    private val totalDuplicateFiles: MutableFlowValue<Boolean>,
    private val mainViewModel: MainViewModel,
    private val openCongratulationDialog: MutableFlowValue<Boolean>,
    private val externalContentUri: Uri?
) {
    /** The select-all state is held untyped by the connection; it holds a Boolean. */
    @Suppress("UNCHECKED_CAST")
    private val selectAll: MutableState<Boolean>
        get() = showLazyItemGrid as MutableState<Boolean>

    /**
     * coroutineScope gives trashScan a scope for its per-file async jobs and returns only after
     * trashScan and those jobs complete.
     */
    suspend fun run() = kotlinx.coroutines.coroutineScope {
        trashScan(
            this, deleteItemGroupBy, service, progress, totalItemCount, deleteStarted, listUpdating,
            selectAll, deleteCallback, isBatchMode, model, totalDeletedSize, mainItemGroupBy,
            deleteMode, sortOrder, totalDuplicateFiles, mainViewModel, openCongratulationDialog,
            externalContentUri
        )
    }
}
