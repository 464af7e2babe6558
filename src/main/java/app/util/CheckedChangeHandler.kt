package app.util

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.item.AllFileDetailsData
import app.media2.MainViewModel
import runtime.uncheckedCast

/**
 * The select-all checkbox of a file list's title bar: checking it selects every file of [all]
 * (unchecking clears them), [selected] then holds exactly the selected files, and the view model's
 * select-all flag follows. [isFolderList] marks the folder picker's list, whose choice is saved as
 * the folder scan's (MainViewModel.applySelectAll).
 */
class CheckedChangeHandler(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val all: SnapshotStateList<Any?>,
    private val selected: SnapshotStateList<Any?>,
    private val isFolderList: Boolean,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        viewModel.isAllSelected.value = checked
        viewModel.applySelectAll(
            isFolderList, checked, context,
            uncheckedCast<SnapshotStateList<AllFileDetailsData>>(selected),
            all.filterIsInstance<AllFileDetailsData>(),
        )
    }
}
