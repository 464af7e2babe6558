/*
 * Gives the services and the trash worker the names they use for view-model state. These are
 * extension members that forward to MainViewModel, RecycleBinViewModel and their companions, plus
 * two flows held at file level. Those two flows exist once for the whole process, not once per
 * view model.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner.service

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.item.AllFileDetailsData
import app.item.MainClass
import app.media.MediaUtils
import app.media2.MainViewModel
import app.media2.RecycleBinViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The view-model members the services and the trash worker reach under the names they use.
 */

/**
 * Publishes the selection summary of the list left after a move: groups go through
 * MediaUtils.updateDeleteSummary, flat file lists through updateSelectionSummary.
 */
@Suppress("UNCHECKED_CAST")
internal fun MainViewModel.Companion.updateDeleteSummary(context: Context, list: SnapshotStateList<*>) {
    // The element type is judged from the first entry only, so an empty list takes the MainClass
    // branch.
    if (list.firstOrNull() is AllFileDetailsData) {
        MediaUtils.updateSelectionSummary(context, list as SnapshotStateList<AllFileDetailsData>, false)
    } else {
        MediaUtils.updateDeleteSummary(context, list as SnapshotStateList<MainClass>)
    }
}

/** The bin's deleting flag while the worker removes expired files (RecycleBinViewModel.deletingFlow). */
internal val RecycleBinViewModel.Companion.isDeleting: MutableStateFlow<Boolean?>
    get() = RecycleBinViewModel.deletingFlow

/**
 * One flow for the whole process, starting at false; every RecycleBinViewModel reads and writes
 * this same flow.
 */
private val deleteCompleteFlow = MutableStateFlow<Boolean?>(false)

/** Set when the worker finished removing expired bin files while the bin screen was idle. */
internal val RecycleBinViewModel.Companion.isDeleteComplete: MutableStateFlow<Boolean?>
    get() = deleteCompleteFlow

/** Whether the bin screen shows an operation in progress (its progressFlow). */
internal val RecycleBinViewModel.isBusy: MutableStateFlow<Boolean>
    get() = progressFlow

/** The bin's item count, reset before the list is reloaded. */
internal val RecycleBinViewModel.deletedCount: MutableStateFlow<Int>
    get() = itemCount

/** The bin's selection mode (its selectionModeState), cleared with the selection. */
internal val RecycleBinViewModel.isAllSelected: MutableState<Boolean>
    get() = selectionModeState

/** The bin's info text. */
internal val RecycleBinViewModel.message: MutableStateFlow<String?>
    get() = infoText

/**
 * Like deleteCompleteFlow, this flow is shared by all bin view models rather than kept per
 * instance, and it starts hidden.
 */
private val binDialogVisible = MutableStateFlow(false)

/** Whether a dialog is shown over the bin screen; the worker closes it before reloading. */
internal val RecycleBinViewModel.dialogVisible: MutableStateFlow<Boolean>
    get() = binDialogVisible

/** Reloads the bin's list in the background. */
internal suspend fun RecycleBinViewModel.loadFiles(showLoading: Boolean, context: Context) =
    loadItems(context, mutableStateOf(false), showLoading, true)
