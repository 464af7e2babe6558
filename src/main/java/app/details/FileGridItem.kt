/*
 * Binds one file cell of a group grid to the preview state. FileThumbCell draws the thumbnail, and
 * its eye callback hands the file, its group and the three preview states to FileSelectionHandler.
 */
package app.details

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.item.AllFileDetailsData
import app.item.MainClass
import app.media2.MainViewModel
import app.theme.AppTheme
import app.duplicate.actions.FileSelectionHandler

/**
 * One file of a group's nested grid: a selectable thumbnail ([FileThumbCell], [spacing] dp) whose eye opens the
 * preview of its group (FileSelectionHandler: [previewFiles] gets the file, [previewGroup] the group
 * and [showPreview] is set last).
 */
@Composable
fun FileGridItem(
    item: AllFileDetailsData,
    viewModel: MainViewModel,
    group: MainClass,
    context: Context,
    spacing: Float,
    theme: AppTheme,
    previewFiles: MutableState<List<Any?>>,
    previewGroup: MutableState<MainClass?>,
    showPreview: MutableState<Boolean>,
) {
    // spacing arrives as a plain Float and becomes dp only here.
    FileThumbCell(group, item, viewModel, context, spacing.dp, null, null, false) {
        // A new FileSelectionHandler of kind 11 is built on each tap and invoked with this cell's
        // item.
        FileSelectionHandler(runtime.uncheckedCast(previewFiles), viewModel, group, item, previewGroup, showPreview, 11).invoke(item)
    }
}
