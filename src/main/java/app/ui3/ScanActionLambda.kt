/*
 * Toggles one file's selection in response to a click, then hands the new state, the item and both
 * h0.s_2 lists to MainViewModel.toggleFileSelection.
 */
package app.ui3

import android.content.Context
import app.item.AllFileDetailsData
import app.media2.MainViewModel

class ScanActionLambda(
    private val allFileDetailsData: AllFileDetailsData,
    private val mainActivityViewModel: MainViewModel,
    private val context: Context,
    private val selectedItems: h0.s_2,
    private val mainItems: h0.s_2,
    private val id: Int
) : Function0<Unit> {
    override fun invoke() {
        val src = allFileDetailsData
        // Toggling first means the value read from selected is already the new state.
        src.toggleSelected()
        mainActivityViewModel.toggleFileSelection(
            id == 0, // true for the folder list, false for the other item lists
            src.selected.value as Boolean,
            src,
            context,
            selectedItems,
            mainItems
        )
    }
}
