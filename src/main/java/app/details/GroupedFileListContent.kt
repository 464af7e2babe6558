package app.details

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.item.MainClass
import app.media2.MainViewModel
import app.settings.ui.BinaryLambda
import app.theme.AppTheme
import runtime.uncheckedCast

/**
 * The grouped result body's list: the duplicate-photo groups under sticky headers, each file a
 * labelled thumbnail loaded through the preload transform (BinaryLambda kind 14); the eye opens
 * the preview states (app.gallery.ui.FileListContent, layout 0).
 */
fun FileListContent(
    theme: AppTheme,
    selectedGroup: MutableState<MainClass?>,
    preview: MutableState<List<Any?>>,
    showPreview: MutableState<Boolean>,
    viewModel: MainViewModel,
    context: Context,
): app.gallery.ui.FileListContent = app.gallery.ui.FileListContent(
    mutableStateOf(viewModel.photoItemList.toList()), viewModel, context, theme, BinaryLambda(14),
    uncheckedCast(preview), uncheckedCast(selectedGroup), uncheckedCast(showPreview), 0,
)

/** app.duplicate.actions.FileSelectionHandler for states held with other value types. */
internal fun FileSelectionHandler(
    previewFile: MutableState<*>,
    viewModel: MainViewModel,
    group: MainClass,
    item: app.item.AllFileDetailsData,
    previewGroup: MutableState<*>,
    showPreview: MutableState<*>,
    kind: Int,
): app.duplicate.actions.FileSelectionHandler = app.duplicate.actions.FileSelectionHandler(
    uncheckedCast(previewFile), viewModel, group, item, uncheckedCast(previewGroup), uncheckedCast(showPreview), kind,
)
