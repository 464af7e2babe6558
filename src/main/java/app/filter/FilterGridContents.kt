/*
 * Builds the grid content for one duplicate group, and the suspend entry that saves the
 * exclude-types choice. Each FilterContentLambda overload returns a LazyGridScope block that emits
 * one cell per file of the group, keyed by path plus "#" plus media id. Keys must be unique within
 * a grid because Compose rejects duplicate keys, and the "#" keeps path "a1" with id 2 ("a1#2")
 * apart from path "a" with id 12 ("a#12"). The cell size comes from an untyped state and falls
 * back to 96 dp when it does not hold a Dp. The pager's untyped states are cast to the cells'
 * typed forms as they are passed in.
 */
package app.filter

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.gallery.ui.ImageItemContent
import app.gallery.ui.ImageItemContent2
import app.gallery.ui.ImageItemContent3
import app.item.MainClass
import app.media2.MainViewModel
import app.theme.AppTheme
import app.ui3.AppPreferences
import com.bumptech.glide.integration.compose.GlidePreloadingData
import runtime.uncheckedCast

/** The cell size a state holds (a Dp), or 96 dp when it holds none. */
private fun cellSizeOf(state: State<Any?>): Dp = state.value as? Dp ?: 96.dp

/**
 * The cells of one group in its grid, for the states the compiled-shape pager content holds
 * untyped: each file's picture is shaped by [transform] (the preload request transform);
 * [variant] 0 draws plain thumbnails (ImageItemContent2), any other variant adds the names
 * (ImageItemContent3). Cells are [cellSize] wide; the eye opens the preview states.
 */
fun FilterContentLambda(
    group: MainClass,
    transform: Function2<*, *, *>,
    viewModel: MainViewModel,
    context: Context,
    theme: AppTheme,
    cellSize: State<Any?>,
    preview: MutableState<Any?>,
    selectedGroup: MutableState<Any?>,
    showPreview: MutableState<Any?>,
    variant: Int,
): LazyGridScope.() -> Unit = {
    items(group.list, key = { it.path + "#" + it.mediaId }) { item ->
        if (variant == 0) {
            // Variant 0 and every other variant receive the same arguments; only the cell
            // composable differs.
            ImageItemContent2(
                item, group, uncheckedCast(transform), viewModel, context, theme, cellSizeOf(cellSize),
                uncheckedCast(preview), uncheckedCast(selectedGroup), uncheckedCast(showPreview),
            )
        } else {
            ImageItemContent3(
                item, group, uncheckedCast(transform), viewModel, context, theme, cellSizeOf(cellSize),
                uncheckedCast(preview), uncheckedCast(selectedGroup), uncheckedCast(showPreview),
            )
        }
    }
}

/**
 * The cells of one group in its grid with Glide's preloading data ([preloading], built over the
 * group's files), for the states the compiled-shape pager content holds untyped.
 */
fun FilterContentLambda(
    group: MainClass,
    preloading: GlidePreloadingData<*>,
    viewModel: MainViewModel,
    context: Context,
    theme: AppTheme,
    preview: MutableState<Any?>,
    selectedGroup: MutableState<Any?>,
    showPreview: MutableState<Any?>,
    cellSize: State<Any?>,
): LazyGridScope.() -> Unit = {
    items(group.list, key = { it.path + "#" + it.mediaId }) { item ->
        ImageItemContent(
            item, preloading, viewModel, group, context, theme,
            uncheckedCast(preview), uncheckedCast(selectedGroup), uncheckedCast(showPreview), cellSizeOf(cellSize),
        )
    }
}

/**
 * Saves the exclude-types sheet's choice (when [dismissed] says the sheet was confirmed) for
 * the four categories, raising the refresh flags of the categories whose choice changed, then
 * runs [onDismiss]: SaveExcludeTypesJob over the four selection states.
 */
suspend fun saveExcludeFilters(
    dismissed: Boolean,
    prefs: AppPreferences,
    context: Context,
    imageTypes: MutableState<List<String>>,
    audioTypes: MutableState<List<String>>,
    videoTypes: MutableState<List<String>>,
    docsTypes: MutableState<List<String>>,
    viewModel: MainViewModel,
    onDismiss: () -> Unit,
) = kotlinx.coroutines.coroutineScope {
    // coroutineScope suspends until every coroutine started in it has finished, so
    // saveExcludeFilters returns only after the work the job launches on this scope is done. A
    // failure in one child cancels the others and is rethrown here.
    SaveExcludeTypesJob(
        dismissed, prefs, context, uncheckedCast(imageTypes), uncheckedCast(audioTypes), uncheckedCast(videoTypes),
        uncheckedCast(docsTypes), viewModel, onDismiss,
    ).invoke(this)
}
