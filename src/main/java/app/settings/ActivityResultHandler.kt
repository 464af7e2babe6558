/*
 * Acts as a one-argument callback whose behaviour depends on kind. Kind 0 handles an
 * ActivityResult: it logs "MoreApps" to Crashlytics and, for result code 112, sets
 * MainViewModel.isAppFirstLaunch and posts the delayed file action. Any other kind forces portrait
 * and returns whatever E.g0_2 returns.
 */
package app.settings

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.activity.result.ActivityResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.media2.MainViewModel

class ActivityResultHandler(
    private val activity: Activity?,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                // Throws ClassCastException if kind 0 receives anything but an ActivityResult.
                val result = value as ActivityResult
                FirebaseCrashlytics.getInstance().log("MoreApps")
                if (result.resultCode == 112) {
                    MainViewModel.isAppFirstLaunch.value = true
                    MainViewModel.fileActionHelper.postDelayedAction(activity)
                }
                Unit
            }
            else -> {
                // Lock to portrait while shown; the disposer gets the previous orientation back
                val originalOrientation = activity?.requestedOrientation
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                E.g0_2(4, activity, originalOrientation)
            }
        }
    }
}
