/*
 * Handles a recycle-bin refresh or dialog outcome. Both branches leave selection mode and clear
 * the local delete-dialog and empty flags. Branch 0 then resets the model with true, but only when
 * no refresh is running. Any other branch resets with false and marks refreshing.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.media2.RecycleBinViewModel
import app.media2.MainViewModel

class RecycleBinRefreshAction(
    private val isDeleteDialogShown: MutableState<Boolean>,
    private val model: RecycleBinViewModel,
    private val isRefreshing: MutableState<Boolean>,
    private val branch: Int
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (branch == 0) {
            val isDeleteDialogShown = isDeleteDialogShown
            val model = model
            val isRefreshing = isRefreshing
            if (MainViewModel.isSelectionMode.value) {
                // The local dialog flag is copied before it is cleared below, so MainViewModel
                // receives its prior value.
                MainViewModel.isDeleteDialogShown.value = isDeleteDialogShown.value
                MainViewModel.isSelectionMode.value = false
            }
            isDeleteDialogShown.value = false
            model.emptyFlow.value = false
            if (!isRefreshing.value) {
                model.reset(true)
            }
        } else {
            val isDeleteDialogShown2 = isDeleteDialogShown
            val model2 = model
            val isRefreshing2 = isRefreshing
            if (MainViewModel.isSelectionMode.value) {
                MainViewModel.isDeleteDialogShown.value = isDeleteDialogShown2.value
                MainViewModel.isSelectionMode.value = false
            }
            isDeleteDialogShown2.value = false
            model2.emptyFlow.value = false
            model2.reset(false)
            isRefreshing2.value = true
        }
    }
}
