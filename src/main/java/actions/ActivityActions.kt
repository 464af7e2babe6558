/*
 * Runs three settings actions against the held activity. Each first logs its click event through
 * AppUtils. Sharing then invokes a ClickAction2, rating opens the store listing, and the more-apps
 * action launches FullScreenDialogsActivity through the supplied launcher. Only the rate action
 * writes preferences.
 */
package actions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import app.settings.ui.ClickAction2
import app.settings.ui.DialogType
import app.ui3.AppPreferences
import app.ui3.AppUtils
import com.briletia.duplicate.similar.files.photo.finder.cleaner.FullScreenDialogsActivity

/**
 * The settings' actions that leave the app or open another screen: share the app, rate it on
 * the Play Store, and show the other apps of the publisher (FullScreenDialogsActivity, whose
 * result [intentLauncher] delivers).
 */
class ActivityActions(
    private val activity: Activity,
    private val context: Context,
    private val prefs: AppPreferences,
    private val intentLauncher: ActivityResultLauncher<*>,
) {
    /** The share chooser with a link to the app (ClickAction2 11). */
    fun shareApp() {
        AppUtils.logAnalyticsEvent(context, "Settings_Share_Btn_Clk", null)
        ClickAction2(activity, 11).invoke()
    }

    /** The app's Play Store page; once the user went there to rate, the like-us dialog is not shown again. */
    fun rateApp() {
        AppUtils.logAnalyticsEvent(context, "Settings_RateUs_Btn_Clk", null)
        // This is written before any intent starts, so the like-us dialog stays off even if
        // opening the store fails afterwards.
        prefs.isLikeUsDialogEnable(context, false)
        val packageName = context.packageName
        // The market scheme needs a store app on the device. Without one, the
        // ActivityNotFoundException leads to the same package id on the store's web page, opened
        // in whatever handles web links.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    /** The publisher's other apps, shown full screen (FullScreenDialogsActivity with MORE_APPS). */
    @Suppress("UNCHECKED_CAST")
    fun moreApps() {
        AppUtils.logAnalyticsEvent(context, "Settings_OurApps_Clk", null)
        // Set on the static field before the launch, so the dialog type is already in place when
        // the launched activity starts.
        FullScreenDialogsActivity.activeDialog = DialogType.MORE_APPS
        (intentLauncher as ActivityResultLauncher<Intent>).launch(Intent(activity, FullScreenDialogsActivity::class.java))
    }
}
