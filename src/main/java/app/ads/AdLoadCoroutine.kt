/*
 * Starts one native ad load through the consent manager, skipping the call while a load runs or a
 * request is already pending.
 */
package app.ads

import android.app.Activity
import android.content.Context
import app.util.GoogleConsentManagerHolder

internal fun adLoadCoroutine(
    loader: NativeAdLoader2,
    context: Context,
    activity: Activity,
) {
    if (loader.loadingState.value) return
    if (loader.loadRequested) return
    // Set before consent gathering so repeat calls return early; it is cleared in the consent
    // callback and after a direct load.
    loader.loadRequested = true
    GoogleConsentManagerHolder.getInstance(context).apply {
        gatherConsent(activity) {
            if (consentInformation.canRequestAds()) {
                loader.loadAd(activity)
            }
            loader.loadRequested = false
        }
        if (consentInformation.canRequestAds())
            loader.run {
                loadAd(context)
                loadRequested = false
            }
    }
}
