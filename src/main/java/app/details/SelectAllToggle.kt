/*
 * Handles a select-all toggle for one of three collections chosen by kind: storage folders for 0,
 * list items for 1 and grid items for any other value. Each branch first flips the inner boolean
 * of selectAllState, whatever the selectAll argument is, then calls applySelectAll with the
 * matching selected and full collections. The leading flag is true only for kind 0.
 */
package app.details

import android.content.Context
import app.media2.MainViewModel
import androidx.compose.runtime.MutableState as StateHolder

class SelectAllToggle(
    val viewModel: MainViewModel,
    val context: Context,
    val selectAllState: StateHolder<StateHolder<Boolean>>,
    val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(selectAll: Boolean) {
        when (kind) {
            0 -> {
                selectAllState.value.value = selectAllState.value.value.not()
                viewModel.applySelectAll(true, selectAll, context, viewModel.selectedStorageFolders, viewModel.storageFolders)
            }
            1 -> {
                selectAllState.value.value = selectAllState.value.value.not()
                viewModel.applySelectAll(false, selectAll, context, viewModel.selectedListItems, viewModel.listItems)
            }
            else -> {
                selectAllState.value.value = selectAllState.value.value.not()
                viewModel.applySelectAll(false, selectAll, context, viewModel.selectedGridItems, viewModel.gridItems)
            }
        }
    }
}
