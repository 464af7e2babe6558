/*
 * Handles the end of a full-screen ad shown for AdManager. Both outcomes restore the window
 * layout. A dismissal also clears the active flag chosen by adType, with values outside 1 to 3
 * clearing none, and drops the held interstitial.
 */
package app.ads

import android.view.Window
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenAdCallback(
    private val adManager: AdManager,
    private val window: Window?,
    private val adType: Int
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // window must be non-null here because the !! throws otherwise.
        adManager.restoreWindowLayout(window!!)
        when (adType) {
            1 -> AdManager.isFirstAdActive = false
            2 -> AdManager.isSecondAdActive = false
            3 -> AdManager.isThirdAdActive = false
        }
        adManager.interstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        adManager.restoreWindowLayout(window!!)
    }

}
