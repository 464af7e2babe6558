/*
 * Handles three settings taps by kind, and each logs its own analytics event first. Kind 0 calls
 * c_2.Z with "TrashScreen" when c_2.U() is true, and c_2.k0 otherwise. Kind 1 calls c_2.Z with
 * "usageTips", and any other kind navigates directly.
 */
package app.settings

import android.content.Context
import com.bumptech.glide.c_2
import app.ui3.AppUtils
import d2.z_2
import navigation.NavOptionsAction

class NavigationClickAction(
    private val context: Context,
    private val navController: z_2,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                AppUtils.logAnalyticsEvent(context, "Settings_Trash_Btn_Clk", null)
                if (c_2.U()) {
                    c_2.Z(navController, "TrashScreen", "", true)
                } else {
                    c_2.k0(context)
                }
            }
            1 -> {
                AppUtils.logAnalyticsEvent(context, "Settings_Faq_Btn_Clk", null)
                c_2.Z(navController, "usageTips", "SettingScreen", true)
            }
            else -> {
                AppUtils.logAnalyticsEvent(context, "Try_Similar_Photos_Btn_Clk", null)
                // The route joins the prefix and the id into
                // "AllDataScanScreen/SimilarPhotoScreenID".
                navController.navigate("AllDataScanScreen/" + "SimilarPhotoScreenID", NavOptionsAction(22))
            }
        }
    }
}
