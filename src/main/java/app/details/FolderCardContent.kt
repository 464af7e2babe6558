package app.details

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import app.item.AllFileDetailsData
import app.item.MainClass
import app.media2.MainViewModel
import app.theme.AppTheme
import runtime.uncheckedCast

/**
 * The cells of one group in FolderCard's nested grid: FileDetailsLazyGridContent, [cellWidth] dp
 * cells whose eye opens the preview ([previewFiles], [previewGroup], [showPreview]).
 */
class FolderCardContent(
    group: MainClass,
    viewModel: MainViewModel,
    context: Context,
    cellWidth: Float,
    colors: AppTheme,
    previewFiles: MutableState<List<AllFileDetailsData>>,
    previewGroup: MutableState<Boolean>,
    showPreview: MutableState<Boolean>,
) : (LazyGridScope) -> Unit by FileDetailsLazyGridContent(
    group, viewModel, context, cellWidth, colors, uncheckedCast(previewFiles), uncheckedCast(previewGroup), showPreview,
)
