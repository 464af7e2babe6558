/*
 * Supplies three grid cells for one file of a group, all drawn by FileThumbCell and all opening
 * the same preview through one shared helper. They differ only in how the picture is obtained:
 * either a preloaded request looked up by the file's position in its group, or a transform the
 * caller applies, with or without the file name.
 */
package app.gallery.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import app.data.ItemSource
import app.details.FileThumbCell
import app.item.AllFileDetailsData
import app.item.MainClass
import app.media2.MainViewModel
import app.theme.AppTheme
import app.duplicate.actions.FileSelectionHandler
import runtime.uncheckedCast

/** Opens the preview of [group] at [item] (FileSelectionHandler): the file, the delete target, the group, then the flag. */
private fun openPreview(
    viewModel: MainViewModel,
    group: MainClass,
    item: AllFileDetailsData,
    preview: MutableState<List<Any>>,
    selectedGroup: MutableState<MainClass?>,
    showPreview: MutableState<Boolean>,
) = FileSelectionHandler(uncheckedCast(preview), viewModel, group, item, selectedGroup, showPreview, 0).invoke(item)

/**
 * One file of a group's grid with its preloaded picture (the request at its index in
 * [preloadingData], built over the group's files): a selectable thumbnail whose eye opens the
 * preview.
 */
@Composable
fun ImageItemContent(
    item: AllFileDetailsData,
    preloadingData: ItemSource,
    viewModel: MainViewModel,
    group: MainClass,
    context: Context,
    theme: AppTheme,
    preview: MutableState<List<Any>>,
    selectedGroup: MutableState<MainClass?>,
    showPreview: MutableState<Boolean>,
    cellSize: Dp,
) {
    // Finds the position by equality within the group's list, or -1 when the file is not in it.
    val index = group.list.indexOf(item)
    // The range check turns -1, or a position past the preloaded items, into a null model, so such
    // a cell gets no request instead of failing. Example: in a group of 12 with 10 preloaded
    // items, index 11 gets a null model.
    val model = if (index in 0 until preloadingData.size) preloadingData[index].second else null
    // This cell passes no transform and no name; the trailing lambda opens the preview.
    FileThumbCell(group, item, viewModel, context, cellSize, model, null, false) {
        openPreview(viewModel, group, item, preview, selectedGroup, showPreview)
    }
}

/** One file of a group's grid as a plain thumbnail, its request shaped by [transform]. */
@Composable
fun ImageItemContent2(
    item: AllFileDetailsData,
    group: MainClass,
    transform: (Any, Any) -> Unit,
    viewModel: MainViewModel,
    context: Context,
    theme: AppTheme,
    cellSize: Dp,
    preview: MutableState<List<Any>>,
    selectedGroup: MutableState<MainClass?>,
    showPreview: MutableState<Boolean>,
) = FileThumbCell(group, item, viewModel, context, cellSize, null, transform, false) {
    openPreview(viewModel, group, item, preview, selectedGroup, showPreview)
}

/** One file of a group's grid as a thumbnail with its name, its request shaped by [transform]. */
@Composable
fun ImageItemContent3(
    item: AllFileDetailsData,
    group: MainClass,
    transform: (Any, Any) -> Unit,
    viewModel: MainViewModel,
    context: Context,
    theme: AppTheme,
    cellSize: Dp,
    preview: MutableState<List<Any>>,
    selectedGroup: MutableState<MainClass?>,
    showPreview: MutableState<Boolean>,
) = FileThumbCell(group, item, viewModel, context, cellSize, null, transform, true) {
    // Same as the plain transformed cell except that the last flag is true.
    openPreview(viewModel, group, item, preview, selectedGroup, showPreview)
}
