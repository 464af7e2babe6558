/*
 * Handles the select toggle in a file preview. It logs an analytics event, then updates the
 * selection of the item on the pager's current page through MainViewModel. Which update runs
 * depends first on whether a selected-group state exists, then on the item type. The item's final
 * selected flag is logged afterwards.
 */
package app.ui3

import android.content.Context
import android.util.Log
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.item.AllFileDetailsData
import app.item.ItemCallbacks
import app.item.MainClass
import app.media2.MainViewModel

class PreviewSelectClickHandler(
    private val context: Context,
    private val selectedState: MutableState<*>?,
    private val viewModel: MainViewModel,
    private val items: List<AllFileDetailsData>,
    private val pagerState: PagerState,
    private val itemType: ItemCallbacks
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The callback value must be a Boolean; anything else throws here.
        val isSelected = value as Boolean
        val loc = itemType
        val blurry = ItemCallbacks.BLURRY
        val thumbnails = ItemCallbacks.THUMBNAILS
        val state = selectedState
                AppUtils.logAnalyticsEvent(context, "Preview_Select_Click", null)
                // A non-null state takes precedence over the item type, and its value must be a
                // MainClass; only this path uses isSelected.
                if (state != null) {
                    viewModel.setItemSelected(isSelected, items[pagerState.currentPage], state.value as MainClass, context,loc)
                }else if (loc == blurry) {
                    // The item is toggled first because the view model receives the item's new
                    // selected value, not isSelected.
                    items[pagerState.currentPage].toggleSelected()
                    viewModel.toggleFileSelection(
                        isGroupSelected = false,
                        isItemSelected = items[pagerState.currentPage].selected.value,
                        fileItem = items[pagerState.currentPage],
                        context = context,
                        groupTypeList = viewModel.otherItemList,
                        groupItemList = viewModel.excludedItemList
                    )
                }else if (loc == thumbnails) {
                    items[pagerState.currentPage].toggleSelected()
                    viewModel.toggleFileSelection(
                        isGroupSelected = false,
                        isItemSelected = items[pagerState.currentPage].selected.value,
                        fileItem = items[pagerState.currentPage],
                        context = context,
                        groupTypeList = viewModel.duplicateGroupTypeList,
                        groupItemList = viewModel.duplicateItemList
                    )
                }
        Log.e("Check3", "clickable "+items[pagerState.currentPage].selected.value)
    }
}
