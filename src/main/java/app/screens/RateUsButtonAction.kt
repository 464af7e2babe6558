/*
 * Zero-argument click handler for the rate-us prompt. Invoke logs one analytics event chosen by
 * kind: 0 for back, 1 for close, and anything else for unhappy. Every branch then resets the
 * unhappy counters through UiHelpers, using the stored preferences, context and view model.
 */
package app.screens

import android.content.Context
import app.media2.UpdateViewModel
import app.ui.UiHelpers
import app.ui3.AppPreferences
import app.ui3.AppUtils
import app.ui3.MediaUris

class RateUsButtonAction(
    val context: Context,
    val shareHelper: AppPreferences,
    val viewModel: UpdateViewModel,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val dimens = MediaUris.imagesUri
                AppUtils.logAnalyticsEvent(context, "RateUs_Back_Btn_Clk", null)
                UiHelpers.resetUnhappyCounters(shareHelper, context, viewModel)
            }
            1 -> {
                val dimens = MediaUris.imagesUri
                AppUtils.logAnalyticsEvent(context, "RateUs_Close_Btn_Clk", null)
                UiHelpers.resetUnhappyCounters(shareHelper, context, viewModel)
            }
            else -> {
                val dimens = MediaUris.imagesUri
                AppUtils.logAnalyticsEvent(context, "RateUs_UnHappy_Btn_Clk", null)
                UiHelpers.resetUnhappyCounters(shareHelper, context, viewModel)
            }
        }
    }
}
