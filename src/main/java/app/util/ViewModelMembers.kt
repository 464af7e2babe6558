/*
 * Gives the view models', VideoResults' and the trash and restore services' flows and states the
 * names the duplicate-video screen and the navigation host use. Every property is a getter that
 * returns the existing object each time, so a write through one name is seen through every other
 * name of the same object: videoList and groupedItems, for example, are both videoItemList, and
 * totalSizeText and selectedItemsLabel are both pendingTitle. startScan resets the move's counters
 * and raises the started flag before handing over to bindTrashMoveServiceForType. The small g, a
 * and h helpers read a state, give its setter, and write a flow with or without a comparison.
 */
package app.util

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.item.FeatureType
import app.item.MainClass
import app.item.MediaType
import app.media2.MainViewModel
import app.media2.UpdateViewModel
import app.ui3.AppPreferences
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.MoveToTrashService
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.RestoreService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import videos.VideoResults

// The view models' state as the duplicate-video screen, its trash move and the navigation host in
// ComposeViewHelpers name it. Each member is the view model's (or the video results') own state.

/** The duplicate-video groups the scan found (videoItemList). */
val MainViewModel.videoList: SnapshotStateList<MainClass>
    get() = videoItemList

/** The duplicate-video groups, as the trash move's main list (videoItemList). */
val MainViewModel.groupedItems: SnapshotStateList<MainClass>
    get() = videoItemList

/** The video groups touched by the selection, the delete list of the trash move (videoGroupTypeList). */
val MainViewModel.videoItems: SnapshotStateList<MainClass>
    get() = videoGroupTypeList

/** The selection summary ("N files, size") the delete confirmation names (MainViewModel.pendingTitle). */
val MainViewModel.totalSizeText: StateFlow<String>
    get() = MainViewModel.pendingTitle

/** The video trash move's "duplicates found" flag, which TrashNavigationHandler reads (isVideoDeleteDone). */
val MainViewModel.scanProgress: MutableStateFlow<Boolean>
    get() = isVideoDeleteDone

/** True from the start of a video trash move until its end is acknowledged (TrashMoveState.started). */
val MainViewModel.showResultDialog: MutableStateFlow<Boolean>
    get() = VideoResults.trash.started

/** The number of files of the running video trash move (TrashMoveState.total). */
val MainViewModel.scanResultCount: MutableStateFlow<Int>
    get() = VideoResults.trash.total

/** The number of files moved so far (TrashMoveState.progress). */
val MainViewModel.scanResultSize: MutableStateFlow<Int>
    get() = VideoResults.trash.progress

/** True while the video list is rebuilt after a move (TrashMoveState.updatingList). */
val MainViewModel.scanResultReady: MutableStateFlow<Boolean>
    get() = VideoResults.trash.updatingList

/** True once the video trash move has finished (TrashMoveState.finished). */
val MainViewModel.scanJob: MutableStateFlow<Boolean>
    get() = VideoResults.trash.finished

/** True while the delete confirmation of the video screen is shown. */
val MainViewModel.showDeleteConfirmation: MutableStateFlow<Boolean>
    get() = VideoResults.showDeleteConfirmation

/** The video sort dialog's choice, (by size, ascending). */
val MainViewModel.scanConfig: MutableStateFlow<Pair<Boolean, Boolean>>
    get() = VideoResults.sortChoice

/** True while MoveToTrashService moves files in the foreground. */
val MainViewModel.hasPendingTrash: StateFlow<Boolean>
    get() = MoveToTrashService.isForeground

/** True while RestoreService restores files in the foreground. */
val MainViewModel.hasPendingRestore: StateFlow<Boolean>
    get() = RestoreService.isForeground

/** True from the start of a video trash move (MainViewModel.isVideoDeleteRunning). */
val MainViewModel.Companion.scanStarted: MutableState<Boolean>
    get() = MainViewModel.isVideoDeleteRunning

/** Whether the video grid is shown; the trash move hides it while it rebuilds the list (TrashMoveState.showGrid). */
val MainViewModel.Companion.videoScanState: MutableState<Boolean>
    get() = VideoResults.trash.showGrid

/** True while the selection summary counts any file (MainViewModel.selectionActive, set by MediaUtils' summaries). */
val MainViewModel.Companion.selectedCountState: StateFlow<Boolean>
    get() = MainViewModel.isSelectionActiveState

/** The selection summary ("N files, size"), put into the result messages (MainViewModel.pendingTitle). */
val MainViewModel.Companion.selectedItemsLabel: StateFlow<String>
    get() = MainViewModel.pendingTitle

/** The selection summary with the size in brackets, the text of the video screen's confirm dialog (pendingSubtitle). */
val MainViewModel.Companion.dialogMessage: StateFlow<String>
    get() = MainViewModel.pendingSubtitle

/**
 * Starts the trash move of the selected files through MoveToTrashService
 * (MainViewModel.bindTrashMoveServiceForType). [selectionLabel] is the summary the dialogs show;
 * the size the move frees is reported in the list's TrashMoveState (freedSize).
 */
fun MainViewModel.startScan(
    context: Context,
    preferences: AppPreferences,
    deleteList: SnapshotStateList<MainClass>,
    showGrid: MutableState<Boolean>,
    selectionLabel: StateFlow<String>,
    duplicatesFound: MutableStateFlow<Boolean>,
    contentUri: Uri,
    groups: SnapshotStateList<MainClass>,
    listType: String,
    mediaType: MediaType,
    started: MutableStateFlow<Boolean>,
    total: MutableStateFlow<Int>,
    progress: MutableStateFlow<Int>,
    updatingList: MutableStateFlow<Boolean>,
    finished: MutableStateFlow<Boolean>,
    viewModel: MainViewModel,
    isBatchMode: Boolean,
    feature: FeatureType,
) {
    // Only freedSize of the state looked up by listType is used; it fills the size slot of
    // bindTrashMoveServiceForType.
    val trash = app.details.TrashMoveState.of(listType)
    // finished and progress are cleared before the move begins, so an observer does not see the
    // previous move's end flag or count against the new total.
    finished.value = false
    progress.value = 0
    // total counts selected files across all groups, not groups: groups with 3, 0 and 1 selected
    // files give 4, and an empty groups list gives 0.
    total.value = groups.sumOf { group -> group.list.count { it.selected.value } }
    // [started] holds from here until the move's result is acknowledged (the service's own
    // started flag ends with the move).
    started.value = true
    // A fresh MutableStateFlow(false) fills the service's started slot, so nothing the service
    // writes there reaches [started]; the other flows are the caller's own objects, so whatever
    // the service writes into them is what the caller observes. The arguments are positional, so
    // their order must match bindTrashMoveServiceForType's parameters.
    bindTrashMoveServiceForType(
        context, preferences, deleteList, showGrid, trash.freedSize, duplicatesFound, contentUri, groups, listType,
        mediaType, MutableStateFlow(false), total, progress, updatingList, finished, viewModel, isBatchMode, feature,
    )
}

/** The like-us dialog's visibility (UpdateViewModel.showDialogFlow). */
val UpdateViewModel.showDialog: MutableStateFlow<Boolean>
    get() = showDialogFlow

/** MutableState.component1() under R8's name: the current value. */
fun <T> MutableState<T>.g(): T = component1()

/** MutableState.component2() under R8's name: the value's setter. */
fun <T> MutableState<T>.a(): (T) -> Unit = component2()

/** StateFlowImpl.updateState(expected, new) under R8's name; expected null sets the value unconditionally. */
fun <T> MutableStateFlow<T>.h(expected: T?, value: T): Boolean =
    if (expected == null) {
        // A null expected skips the comparison, so the write always happens and true is returned;
        // null therefore can never be compared against. Writing a value equal to the current one
        // emits nothing, as StateFlow drops equal values, yet true is still returned.
        this.value = value
        true
    } else {
        // compareAndSet compares by equals and writes only on a match: on a flow holding 2, h(2,
        // 5) sets 5 and returns true, while h(3, 5) leaves 2 and returns false.
        compareAndSet(expected, value)
    }
