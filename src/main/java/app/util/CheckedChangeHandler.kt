/*
 * Turns a change of the select-all checkbox into view-model calls, passing each new checked value
 * straight through with the lists and context the handler holds.
 */
package app.util

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.item.AllFileDetailsData
import app.media2.MainViewModel
import runtime.uncheckedCast

/**
 * The select-all checkbox of the folder picker's title bar (HomeScreenContent): checking it chooses
 * every folder of [all] (unchecking clears them), [selected] then holds exactly the chosen folders,
 * saved as the folder scan's choice (MainViewModel.applySelectAll), and the view model's select-all
 * flag follows. [isCompact] is the bar's layout flag.
 */
class CheckedChangeHandler(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val all: SnapshotStateList<Any?>,
    private val selected: SnapshotStateList<Any?>,
    isCompact: Boolean,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // The flag is written first, so it already holds the new value while applySelectAll runs.
        viewModel.isAllSelected.value = checked
        // Elements of all that are not AllFileDetailsData are left out of the list passed on,
        // while selected goes through as the same list under an unchecked cast.
        viewModel.applySelectAll(
            true, checked, context,
            uncheckedCast<SnapshotStateList<AllFileDetailsData>>(selected),
            all.filterIsInstance<AllFileDetailsData>(),
        )
    }
}
