/*
 * Chooses between the like-us dialog, raised by setting viewModel.showDialogFlow, and
 * DispatchRunnable kind 6, posted on the main looper after 300 ms. It returns early when ads are
 * disabled or removed, when the IsLikeUsDialogEnable flag is false, or when the launch count is 1
 * or less.
 */
package app.media2

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.ads.AdManager
import app.screens.DispatchRunnable

class LikeUsDialogCheck(
    private val viewModel: UpdateViewModel,
    private val activity: Activity
) {

    suspend fun run() {
        if (AdManager.isDisabled()) return

        val manager = viewModel.manager

        if (manager.isRemoveAdsAll(activity)) return

        // This must run before the prefs reads, which use !!; a missing key counts as enabled.
        manager.initPreferences(activity)

        val isEnabled = if (manager.prefs!!.contains("IsLikeUsDialogEnable")) {
            manager.prefs!!.getBoolean("IsLikeUsDialogEnable", true)
        } else {
            true
        }

        if (!isEnabled || manager.getLaunchCount(activity) <= 1) return

        when {
            // With a like-us count of 3 this branch fails, and the review branch is tried instead.
            !manager.isHappyClicked(activity) &&
                manager.isLikeUsDialogShowAgain(activity) &&
                manager.getLikeUsCount(activity) < 3 &&
                manager.getLikeUsEventCount(activity) >= 1 -> {

                viewModel.showDialogFlow.value = true
            }
            manager.isInAppReviewShow(activity) -> {
                Handler(Looper.getMainLooper()).postDelayed(
                    DispatchRunnable(6, activity, viewModel),
                    300
                )
            }
        }
    }
}
