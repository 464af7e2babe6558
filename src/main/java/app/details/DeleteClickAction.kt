/*
 * Handles a delete-button click by marking the pending deletion as permanent, logging an analytics
 * event and opening the delete dialog through its state. Variant 0 logs the blurry-screen event
 * and any other variant logs the thumb-screen event. Apart from that, both branches set the same
 * two states.
 */
package app.details

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui3.AppUtils

internal class DeleteClickAction(
    val variant: Int,
    context: Context,
    val isToDeletePermanently: MutableState<Boolean>,
    openDeleteDialog: MutableState<Boolean>,
) : Function0<Unit> {
    var context: Context
    var openDeleteDialog: MutableState<Boolean>
    override fun invoke() {
        when (variant) {
            0 -> {
                isToDeletePermanently.value = true
                AppUtils.logAnalyticsEvent(
                    context,
                    "Blurry_Screen_Delete_Btn_Clk",
                    null,
                )
                openDeleteDialog.value = true
            }

            else -> {
                isToDeletePermanently.value = true
                AppUtils.logAnalyticsEvent(
                    context,
                    "Thumb_Screen_Delete_Btn_Clk",
                    null,
                )
                openDeleteDialog.value = true
            }
        }
    }

    /**
     * The context and dialog-state constructor parameters are plain parameters, so they are copied
     * here into the mutable properties that invoke reads.
     */
    init {
        this.context = context
        this.openDeleteDialog = openDeleteDialog
    }
}
