/*
 * Three overloads turn captured UI state into lambdas that callers run later. The first returns a
 * callback that, given the dismissal flag, launches saveExcludeFilters in the supplied scope and
 * hands onDismiss on to it. The other two return LazyGridScope builders that emit one grid cell
 * per entry of excludedDirLatestItems.list, keyed by id. They differ only in which item composable
 * draws each cell.
 */
package app.filter

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import app.data.ItemSource
import app.gallery.ui.ImageItemContent
import app.gallery.ui.ImageItemContent2
import app.gallery.ui.ImageItemContent3
import app.item.MainClass
import app.ui3.AppPreferences
import app.theme.AppTheme
import app.media2.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun FilterContentLambda(
    settingsStore: AppPreferences,
    context: Context,
    scope: CoroutineScope,
    selectedOptionsImgTypes: MutableState<List<String>>,
    selectedOptionsAudioTypes: MutableState<List<String>>,
    selectedOptionsVideoTypes: MutableState<List<String>>,
    selectedOptionsDocsTypes: MutableState<List<String>>,
    mainActivityViewModel: MainViewModel,
    onDismiss: () -> Unit
): (Boolean) -> Unit {

        // Each call launches a new coroutine and returns at once without waiting for the save; the
        // flag is passed through unchanged.
        return { dialogIsNowDismissed ->

            scope.launch {
                saveExcludeFilters(
                    dialogIsNowDismissed, settingsStore, context, selectedOptionsImgTypes,
                    selectedOptionsAudioTypes, selectedOptionsVideoTypes, selectedOptionsDocsTypes,
                    mainActivityViewModel, onDismiss
                )

            }
        }
}

fun FilterContentLambda(
    preloadingData: ItemSource,
    excludedDirLatestItems: MainClass,
    viewModel: MainViewModel,
    context: Context,
    currentTheme: AppTheme,
    allFileDetailsDataPreview: MutableState<List<Any>>,
    selectedMainClass: MutableState<MainClass?>,
    isToShowPreview: MutableState<Boolean>,
    boxWidthDp: State<Dp>

): LazyGridScope.() -> Unit {

    // boxWidthDp.value is read inside each cell, so width changes take effect when cells
    // recompose, not when the builder is made.
    return {
        // Keying by id keeps each cell's state with its item when the list reorders; ids must be
        // unique, since Compose lazy layouts reject duplicate keys.
        items(excludedDirLatestItems.list, key = { it.id }) { item ->
            ImageItemContent(
                item, preloadingData, viewModel, excludedDirLatestItems, context, currentTheme,
                allFileDetailsDataPreview, selectedMainClass, isToShowPreview,
                boxWidthDp.value
            )
        }
    }
}

fun FilterContentLambda(
    excludedDirLatestItems: MainClass,
    onItemClick: (Any, Any) -> Unit,
    viewModel: MainViewModel,
    context: Context,
    currentTheme: AppTheme,
    boxWidthDp: State<Dp>,
    allFileDetailsDataPreview: MutableState<List<Any>>,
    selectedMainClass: MutableState<MainClass?>,
    isToShowPreview: MutableState<Boolean>,
    isThumbnail: Boolean

): LazyGridScope.() -> Unit {

    // isThumbnail is read once, when the builder is created, so switching modes needs a new
    // builder; true uses ImageItemContent2 and false uses ImageItemContent3, with the same
    // arguments.
    if (isThumbnail) {
        return {
            items(excludedDirLatestItems.list, key = { it.id }) { item ->
                ImageItemContent2(
                    item, excludedDirLatestItems, onItemClick, viewModel, context, currentTheme,
                    boxWidthDp.value, allFileDetailsDataPreview, selectedMainClass, isToShowPreview
                )
            }
        }
    } else {
        return {
            items(excludedDirLatestItems.list, key = { it.id }) { item ->
                ImageItemContent3(
                    item,
                    excludedDirLatestItems,
                    onItemClick,
                    viewModel,
                    context,
                    currentTheme,
                    boxWidthDp.value,
                    allFileDetailsDataPreview,
                    selectedMainClass,
                    isToShowPreview
                )
            }
        }
    }
}
