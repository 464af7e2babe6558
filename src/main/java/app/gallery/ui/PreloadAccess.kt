package app.gallery.ui

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer
import app.item.AllFileDetailsData
import app.item.MainClass
import app.media2.MainViewModel
import app.duplicate.actions.FileSelectionHandler as SelectionHandlerClass
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.GlidePreloadingData
import common.composeValue
import runtime.uncheckedCast
import androidx.compose.runtime.MutableState

/**
 * The item at [index] of Glide's preloading data with its request (GlidePreloadingData.get), read
 * in composition; asking for it also preloads the items after it.
 */
fun GlidePreloadingData<*>.load(index: Int, composer: Composer): Pair<Any?, RequestBuilder<Drawable>> =
    composeValue(composer, 0) { this[index] }

/**
 * The preview click of a cell (app.duplicate.actions.FileSelectionHandler) for the states the
 * compiled-shape cells hold untyped: [previewFile] holds the clicked file, [previewGroup] the
 * group and [showPreview] whether the preview is open.
 */
internal fun FileSelectionHandler(
    previewFile: MutableState<Any?>,
    viewModel: MainViewModel,
    group: MainClass,
    item: AllFileDetailsData,
    previewGroup: MutableState<Any?>,
    showPreview: MutableState<Any?>,
    kind: Int,
): SelectionHandlerClass = SelectionHandlerClass(
    uncheckedCast(previewFile), viewModel, group, item, uncheckedCast(previewGroup), uncheckedCast(showPreview), kind,
)
