/*
 * Fills a lazy grid with one cell per entry of mainClass.list. Each cell is keyed by the entry's
 * id, grouped for reuse by its groupId and drawn through SelectableItem. The view model and the
 * shared preview states are passed unchanged to each cell, so every cell works with the same
 * holders the caller owns. The variant only picks the value handed to SelectableItem: 0 stays 0, 1
 * stays 1 and any other value becomes 2.
 */
package app.duplicate.actions

import W.Q0_2
import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import app.item.AllFileDetailsData
import app.item.MainClass
import app.media2.MainViewModel
import app.theme.AppTheme

/**
 * A function object over LazyGridScope, so an instance can serve as the content block of a lazy
 * grid.
 */
internal class LazyGridContent(
    private val mainClass: MainClass,
    private val viewModel: MainViewModel,
    private val context: Context,
    private val detailsCallbacks: AppTheme,
    private val boxWidthDp: Q0_2,
    private val allFileDetailsDataPreview: MutableState<AllFileDetailsData?>,
    private val selectedMainClass: MutableState<MainClass?>,
    private val isToShowPreview: MutableState<Boolean>,
    private val variant: Int
) : (LazyGridScope) -> Unit {

    /**
     * Runs when the grid builds its content. The count is read from mainClass.list.size at that
     * moment, and the key and contentType lambdas index into the same list later. They therefore
     * rely on the list still holding at least that many entries when the grid asks for them.
     */
    override fun invoke(lazyGridScope: LazyGridScope) {
        when (variant) {
            0 -> {
                // Ids must be unique within the grid, because lazy layouts reject duplicate keys.
                // Items with the same groupId share a content type and can reuse one another's
                // composition.
                lazyGridScope.items(
                    count = mainClass.list.size,
                    key = { index ->
                        val item = mainClass.list[index]
                        item.id
                    },
                    contentType = { index ->
                        val item = mainClass.list[index]
                        item.groupId
                    },
                    itemContent = { index ->
                        SelectableItem(
                            variant = 0,
                            index = index,
                            list = mainClass.list,
                            viewModel = viewModel,
                            mainClass = mainClass,
                            context = context,
                            detailsCallbacks = detailsCallbacks,
                            boxWidthDp = boxWidthDp,
                            allFileDetailsDataPreview = allFileDetailsDataPreview,
                            selectedMainClass = selectedMainClass,
                            isToShowPreview = isToShowPreview
                        )
                    }
                )
            }

            // Same layout as variant 0, but each cell receives 1.
            1 -> {
                lazyGridScope.items(
                    count = mainClass.list.size,
                    key = { index ->
                        val item = mainClass.list[index]
                        item.id
                    },
                    contentType = { index ->
                        val item = mainClass.list[index]
                        item.groupId
                    },
                    itemContent = { index ->
                        SelectableItem(
                            variant = 1,
                            index = index,
                            list = mainClass.list,
                            viewModel = viewModel,
                            mainClass = mainClass,
                            context = context,
                            detailsCallbacks = detailsCallbacks,
                            boxWidthDp = boxWidthDp,
                            allFileDetailsDataPreview = allFileDetailsDataPreview,
                            selectedMainClass = selectedMainClass,
                            isToShowPreview = isToShowPreview
                        )
                    }
                )
            }

            else -> {
                // Catch-all branch: variant 2, 3 or -1 all land here and each cell receives 2.
                // SelectableItem therefore never gets a value other than 0, 1 or 2 from this
                // class.
                lazyGridScope.items(
                    count = mainClass.list.size,
                    key = { index ->
                        val item = mainClass.list[index]
                        item.id
                    },
                    contentType = { index ->
                        val item = mainClass.list[index]
                        item.groupId
                    },
                    itemContent = { index ->
                        SelectableItem(
                            variant = 2,
                            index = index,
                            list = mainClass.list,
                            viewModel = viewModel,
                            mainClass = mainClass,
                            context = context,
                            detailsCallbacks = detailsCallbacks,
                            boxWidthDp = boxWidthDp,
                            allFileDetailsDataPreview = allFileDetailsDataPreview,
                            selectedMainClass = selectedMainClass,
                            isToShowPreview = isToShowPreview
                        )
                    }
                )
            }
        }
    }
}
