/*
 * Keeps three views of a result list's selection consistent: each file's selected flag, each
 * group's selectedGroup flag, and the list's delete list, plus the global isAnyItemSelected.
 * selectResultFile and selectResultGroup change the selection through the screen's action lambdas
 * and then recompute isAnyItemSelected across every group. refreshResultSummary discards the
 * derived state and rebuilds it from the file flags alone, so it can follow any change.
 */
package app.details

import android.content.Context
import android.text.format.Formatter
import app.item.AllFileDetailsData
import app.item.MainClass
import app.media2.MainViewModel

/**
 * Selection on a result list, kept in the view model's shape: each file's `selected` state, the
 * group's `selectedGroup` state, and the list's delete list from which MediaUtils.updateDeleteSummary
 * builds the "N files selected, size" summary (MainViewModel.pendingTitle).
 */

/** Selects or unselects one file of [group]. */
fun MainViewModel.selectResultFile(
    context: Context,
    list: ResultList,
    group: MainClass,
    file: AllFileDetailsData,
    selected: Boolean,
) {
    // Acts only on a real change, so asking for the state a file already has does not toggle it
    // back.
    if (file.selected.value != selected) {
        // A duplicate video toggles through VideoFilterActionLambda, any other file through MainActivityActionLambda.
        if (list.itemType == app.item.ItemCallbacks.VideoItem) app.ui3.VideoFilterActionLambda(file, this, group, context, list.deleteList, 0).invoke()
        else app.ui3.MainActivityActionLambda(file, this, group, context, list.deleteList, list.itemType, 0).invoke()
    }
    // Scans every group, not just this one, so unselecting the last selected file anywhere clears
    // the flag.
    MainViewModel.isAnyItemSelected.value = list.groups.any { g -> g.list.any { it.selected.value } }
}

/**
 * Selects every file of [group] but its first (the copy kept), or unselects them all
 * (UpdateAllSelectionLambda).
 */
fun MainViewModel.selectResultGroup(context: Context, list: ResultList, group: MainClass, selected: Boolean) {
    app.media2.UpdateAllSelectionLambda(selected, list.groups, group, list.deleteList, context, this, null).invokeSuspend(Unit)
    MainViewModel.isAnyItemSelected.value = list.groups.any { g -> g.list.any { it.selected.value } }
}

/** Rebuilds the delete list and summary of [list] from the files' current selection. */
fun MainViewModel.refreshResultSummary(context: Context, list: ResultList) {
    // A flat list (both flatFiles and flatSelected set) keeps its own selection list and skips the
    // group bookkeeping.
    if (list.flatFiles != null && list.flatSelected != null) {
        list.flatSelected.clear()
        list.flatSelected.addAll(list.flatFiles.filter { it.selected.value })
        app.media.MediaUtils.updateSelectionSummary(context, list.flatSelected, false)
        MainViewModel.isAnyItemSelected.value = list.flatSelected.isNotEmpty()
        return
    }
    list.deleteList.clear()
    // Groups with at least one selected file, in list order.
    list.deleteList.addAll(list.groups.filter { group -> group.list.any { it.selected.value } })
    // A group counts as selected when every copy but its first is (UpdateAllSelectionLambda's select).
    list.groups.forEach { group -> group.selectedGroup.value = group.list.size > 1 && group.list.drop(1).all { it.selected.value } }
    app.media.MediaUtils.updateDeleteSummary(context, list.deleteList)
    // False for an empty list, since all() over no groups would be true.
    isAllItemsSelected.value = list.groups.isNotEmpty() && list.groups.all { it.selectedGroup.value }
    MainViewModel.isAnyItemSelected.value = list.groups.any { g -> g.list.any { it.selected.value } }
}

/** A byte count as a short, locale-formatted size ("1.2 MB"). */
fun formatBytes(context: Context, bytes: Long): String = Formatter.formatShortFileSize(context, bytes)
