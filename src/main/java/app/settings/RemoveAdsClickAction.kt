/*
 * Handles a remove-ads tap, with kind 0 logging the toolbar event and any other kind logging the
 * banner event; that is the only difference between them. A tap does nothing unless
 * DetailsComposables.tryAcquireDebounce(500L) returns true. Then, if c_2.I(context) is true, it
 * raises isBilling and sets the view model's isDeleteScanDone; otherwise it raises isNotBilling.
 */
package app.settings

import W.MutableState
import android.content.Context
import com.bumptech.glide.c_2
import app.ui3.AppUtils
import app.ui3.DetailsComposables
import app.media2.MainViewModel

class RemoveAdsClickAction(
    private val context: Context,
    private val isBilling: MutableState<Boolean>,
    private val mainActivityViewModel: MainViewModel,
    private val isNotBilling: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // When this returns false, nothing is logged and no state changes.
                if (DetailsComposables.tryAcquireDebounce(500L)) {
                    AppUtils.logAnalyticsEvent(context, "Settings_RemoveADS_Toolbar_Btn_Clk", null)

                    if (c_2.I(context)) {
                        isBilling.value = true
                        mainActivityViewModel.isDeleteScanDone = true
                    } else {
                        isNotBilling.value = true
                    }
                }
            }
            else -> {
                if (DetailsComposables.tryAcquireDebounce(500L)) {
                    AppUtils.logAnalyticsEvent(context, "Settings_RemoveADS_Banner_Clk", null)

                    if (c_2.I(context)) {
                        isBilling.value = true
                        mainActivityViewModel.isDeleteScanDone = true
                    } else {
                        isNotBilling.value = true
                    }
                }
            }
        }
    }
}
