/*
 * Builds the lazy column body from the current list of groups. Each group gets a sticky header
 * followed by a single item that holds a FileGroupGrid. That grid's height is worked out from how
 * many rows the group's files fill at the given column count, and it is capped so that no group
 * grid grows taller than maxHeight.
 */
package app.details

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.item.MainClass
import app.list.FileGroupHeader
import app.list.GroupKey
import app.media2.MainViewModel
import app.theme.AppTheme
import kotlin.math.ceil

class ListItemsContent(
    private val allFileDetailsDataModel: MutableState<List<MainClass>>,
    private val columns: Int,
    private val itemHeight: Float,
    private val spacing: Float,
    private val maxHeight: Float,
    private val viewModel: MainViewModel,
    private val context: Context,
    private val details: AppTheme,
    private val itemWidth: Float,
    private val horizontalSpacing: Float,
    private val allFileDetailsDataPreview: MutableState<List<Any?>>,
    private val selectedMainClass: MutableState<MainClass?>,
    private val isToShowPreview: MutableState<Boolean>,
) : (LazyListScope) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumnInvoked: LazyListScope) {
        // allFileDetailsDataModel.value is read once per invoke, so the groups are taken in that
        // list's order.
        for (d in allFileDetailsDataModel.value) {
            // The header is added before its group's grid item, so it sticks above that group
            // while the group scrolls past.
            lazyColumnInvoked.stickyHeader {
                FileGroupHeader(d, viewModel, context, details)
            }

            // For example, 7 files in 3 columns give ceil(7 / 3) = 3 rows. With itemHeight 100 and
            // spacing 8 the height is 300 + 16 = 316, or maxHeight if that is smaller, say 250. An
            // empty group gives 0 rows and only the spacing.
            val rows = ceil(d.list.size.toFloat() / columns).toInt()
            // Height is item height * rows in that group plus the outer spacing, capped at maxHeight
            val height: Float = itemHeight * rows + (spacing * 2f)
            val finalHeight = if (height > maxHeight) maxHeight else height
            // GroupKey(d, 2) ties the grid item to its group, so the item keeps its state as
            // groups shift.
            lazyColumnInvoked.item(key = GroupKey(d, 2)) {
                FileGroupGrid(
                    columns, itemWidth, finalHeight, d, viewModel, context,
                    horizontalSpacing, details,
                    allFileDetailsDataPreview,
                    selectedMainClass, isToShowPreview
                )
            }
        }
    }
}
