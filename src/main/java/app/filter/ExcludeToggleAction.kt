package app.filter

import android.content.Context
import runtime.StateHolder

class ExcludeToggleAction(
    val caseIndex: Int,
    val isToBottomSheetViewState: StateHolder,
    val context: Context
) : Function0<Unit> {

    // Every case behaves the same: open the bottom sheet or show the busy message.
    override fun invoke() {
        if (com.bumptech.glide.c_2.U()) {
            // The sheet is only ever set visible here. Nothing in this action sets it back to
            // false.
            isToBottomSheetViewState.value = true
        } else {
            com.bumptech.glide.c_2.k0(context)
        }
    }
}
