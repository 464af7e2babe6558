/*
 * Holds the observable state of trash moves for each result list and starts a move.
 * TrashMoveState.of hands out one instance per list type, so the screen showing a list and the
 * routine moving its files read and write the same flows and dialog flags. moveResultsToTrash
 * rebuilds the selection, resets the progress, then binds the service, which updates those flows
 * as it works.
 */
package app.details

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.item.MediaType
import app.media2.MainViewModel
import app.ui3.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The flows a trash move (MoveToTrashService through MainViewModel.bindTrashMoveService*) reports
 * on: started, the number of files and how many are done, the list being rebuilt, the bytes freed
 * and the end of the move (the congratulation flag).
 */
class TrashMoveState {
    val started = MutableStateFlow(false)
    /**
     * Number of files in the move; moveResultsToTrash seeds it with the selection size before
     * binding.
     */
    val total = MutableStateFlow(0)
    /**
     * Files done so far, reset to 0 at each move so the count starts empty; with total it gives
     * the fraction, for example 3 of 12.
     */
    val progress = MutableStateFlow(0)
    val updatingList = MutableStateFlow(false)
    val finished = MutableStateFlow(false)
    /**
     * Starts empty; a move writes the freed-size text into it.
     */
    val freedSize = MutableStateFlow("")
    val showGrid: MutableState<Boolean> = mutableStateOf(true)

    /** The delete dialogs of the list's screen, as DeleteButtonClick and DeletePermanentAction set them. */
    val permanentReason: MutableState<Any?> = mutableStateOf("")
    val deletePermanently: MutableState<Any?> = mutableStateOf(false)
    val deactivateButton: MutableState<Any?> = mutableStateOf(false)
    val openDeleteDialog: MutableState<Any?> = mutableStateOf(false)
    val deleteOptionDialog: MutableState<Any?> = mutableStateOf(false)

    /** The preview a file cell opens (FileSelectionHandler): the file, its group, shown. */
    val previewFile: MutableState<Any?> = mutableStateOf(null)
    val previewGroup: MutableState<Any?> = mutableStateOf(null)
    val showPreview: MutableState<Any?> = mutableStateOf(false)

    /** The list's layout: thumbnails (true) or rows, as the screen's Show / Hide choice sets it. */
    val thumbnails: MutableState<Boolean> = mutableStateOf(true)

    /** Whether the Show / Hide choice is open (the top bar's menu opens it). */
    val showOptions: MutableState<Boolean> = mutableStateOf(false)

    companion object {
        // Guarded by its own lock in of; the shown code only adds to it, so each list type keeps
        // one instance for the life of the process.
        private val byListType = HashMap<String, TrashMoveState>()

        /** The state of the moves of one result list, shared by its screen and its move routines. */
        @JvmStatic
        fun of(listType: String): TrashMoveState = synchronized(byListType) {
            // getOrPut creates the state on the first request only; later calls for the same list
            // type return that instance, with its thumbnails choice intact.
            byListType.getOrPut(listType) {
                // Audios and documents show as rows until Show is chosen.
                TrashMoveState().apply { thumbnails.value = listType != "ListTypeGroupByAudio" && listType != "ListTypeGroupByDocs" }
            }
        }
    }
}

/**
 * Moves the selected files of [list] to the trash through MoveToTrashService: an ungrouped list
 * (blurry photos) goes through bindTrashMoveService, every other list through
 * bindTrashMoveServiceForType with its own MediaStore collection and sort order. With
 * [permanently] (the delete dialog's isToDeletePermanently) the files are deleted, not kept in the bin.
 */
fun MainViewModel.moveResultsToTrash(
    context: Context,
    prefs: AppPreferences,
    list: ResultList,
    state: TrashMoveState = TrashMoveState.of(list.listType),
    permanently: Boolean = false,
) {
    // Brings flatSelected or deleteList, and the summary, in line with the files' flags before
    // they go to the service.
    refreshResultSummary(context, list)
    // Cleared before binding so the previous move's finished flag and progress do not show for
    // this one.
    state.finished.value = false
    state.progress.value = 0
    state.total.value = list.selectedFiles.size
    // Same flat-list test as refreshResultSummary, so the list handed over is the one it just
    // rebuilt.
    if (list.flatFiles != null && list.flatSelected != null) {
        bindTrashMoveService(
            context, prefs, list.flatSelected, state.showGrid, state.freedSize, list.remaining, list.flatFiles,
            list.listType, list.mediaType, state.started, state.total, state.progress, state.updatingList,
            state.finished, this, permanently, list.feature,
        )
    } else {
        bindTrashMoveServiceForType(
            context, prefs, list.deleteList, state.showGrid, state.freedSize, list.remaining, list.contentUri,
            list.groups, list.listType, list.mediaType, state.started, state.total, state.progress, state.updatingList,
            state.finished, this, permanently, list.feature,
        )
    }
}

/** [moveResultsToTrash] for callers that name it fully qualified (the facades). */
fun moveSelectedToTrash(viewModel: MainViewModel, context: Context, prefs: AppPreferences, list: ResultList, permanently: Boolean) =
    viewModel.moveResultsToTrash(context, prefs, list, permanently = permanently)
