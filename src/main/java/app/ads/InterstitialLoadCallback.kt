/*
 * Receives the result of an interstitial load for AdManager, and both outcomes clear its isLoading
 * flag. Success stores the ad on AdManager and tags crash reports with the response details.
 * Failure logs the error to analytics and leaves whatever interstitialAd already held untouched.
 */
package app.ads

import android.app.Activity
import android.os.Bundle
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class InterstitialLoadCallback(
    private val adManager: AdManager,
    private val activity: Activity
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        super.onAdLoaded(interstitialAd)
        adManager.interstitialAd = interstitialAd
        adManager.isLoading = false
        val responseId = interstitialAd.responseInfo.responseId
        if (!responseId.isNullOrEmpty())
            // Tags later crash reports with this response ID. The key is skipped when the ID is
            // null or empty, and the adapter key below follows the same rule.
            FirebaseCrashlytics.getInstance().setCustomKey("interstitialAd_responseId", responseId)
        val mediationAdapterClassName = interstitialAd.responseInfo.mediationAdapterClassName
        if (!mediationAdapterClassName.isNullOrEmpty())
            FirebaseCrashlytics.getInstance().setCustomKey("interstitialAd_mediationAdapter", mediationAdapterClassName)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        adManager.isLoading = false
        // Sends the error's domain, code and message as event parameters so failed loads can be
        // grouped by cause in analytics.
        val params = Bundle().apply{
            putString("domain", loadAdError.domain)
            putInt("code", loadAdError.code)
            putString("message", loadAdError.message)
        }
        FirebaseAnalytics.getInstance(activity).logEvent("interstitialAd_failedInfo", params)
    }

}
