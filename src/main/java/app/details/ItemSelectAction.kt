/*
 * Acts as the selection callback for a file item: it stores the chosen item, tells the view model
 * which item of the current list to delete and then shows the sheet. Both variant branches run
 * identical steps.
 */
package app.details

import androidx.compose.runtime.MutableState
import app.media2.MainViewModel
import app.item.AllFileDetailsData

class ItemSelectAction(
    val variant: Int,
    val selectedItem: MutableState<AllFileDetailsData>,
    val viewModel: MainViewModel,
    val item: AllFileDetailsData,
    val isSheetVisible: MutableState<Boolean>,
    val itemList: MutableState<List<AllFileDetailsData>>,
) : kotlin.Function1<AllFileDetailsData, Unit> {
    override fun invoke(selectItem: AllFileDetailsData) {
        when (variant) {
            0 -> {
                selectedItem.value = selectItem
                // This passes the bound item, not the selectItem argument, together with the
                // list's value at click time.
                viewModel.setCurrentDeleteItem(itemList.value, item)
                isSheetVisible.value = true
            }

            else -> {
                selectedItem.value = selectItem
                viewModel.setCurrentDeleteItem(itemList.value, item)
                isSheetVisible.value = true
            }
        }
    }
}
