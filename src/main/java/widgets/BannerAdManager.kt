/*
 * Loads one adaptive banner per request and publishes its state through two flows that banner rows
 * collect. load checks the loading and loaded guards and consent, then creates the AdView. It ties
 * the view's cleanup to the activity's destruction through application lifecycle callbacks, then
 * starts the request. The ad listener sets adView on success or adFailed on failure, and the
 * destroy callback clears adView and destroys the view.
 */
package widgets

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ads.BannerAdHolder
import app.ads.PromoRegistry
import app.consent.GoogleConsentManagerHolder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The live banner of the banner row: one adaptive AdView for the process, published through
 * [adView] once it has an ad, and [adFailed] when no ad can be shown (load error, or consent does
 * not allow ads), in which case the row shows a static house banner instead.
 */
class BannerAdManager {
    /** The banner view with a loaded ad, null until one has loaded. */
    val adView: MutableStateFlow<AdView?> = MutableStateFlow(null)

    /** True when the last request failed or ads may not be requested. */
    val adFailed: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** True while a request is in flight. */
    var isLoading: Boolean = false
        private set

    /** Requests a banner for [activity] unless one is loaded or loading. */
    fun load(activity: Activity) {
        // This guards against duplicate requests. After a failure adView stays null, so a later
        // call tries again unless the caller checks adFailed first, as BannerLoadTask does.
        if (isLoading || adView.value != null) return
        // Without consent no view is created and the failure is reported at once, so the row falls
        // back without waiting.
        if (!GoogleConsentManagerHolder.get(activity).consentInformation.canRequestAds()) {
            adFailed.value = true
            return
        }
        val view = AdView(activity)
        view.setAdUnitId(BannerAdHolder.BANNER_AD_UNIT_ID)
        // The width is the current configuration's screen width in dp, so the adaptive size
        // matches the screen at load time.
        view.setAdSize(
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, activity.resources.configuration.screenWidthDp)
        )
        // isLoading is set before the request starts, so a second load call in the meantime
        // returns at the guard.
        isLoading = true
        val lifecycle = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {
                // These callbacks arrive for every activity of the application; only the one that
                // requested the banner is handled.
                if (a !== activity) return
                a.application.unregisterActivityLifecycleCallbacks(this)
                // adView is cleared only if the flow still holds this view, so a newer banner
                // published meanwhile is not wiped.
                if (adView.value === view) adView.value = null
                isLoading = false
                view.destroy()
            }
        }
        activity.application.registerActivityLifecycleCallbacks(lifecycle)
        view.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                isLoading = false
                adFailed.value = false
                adView.value = view
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // After a failure the activity's later destruction no longer touches this view or
                // the flows.
                activity.application.unregisterActivityLifecycleCallbacks(lifecycle)
                isLoading = false
                adFailed.value = true
            }
        })
        // loadAd returns at once; the outcome arrives through the listener above.
        view.loadAd(PromoRegistry.createAdRequest(activity))
    }

    companion object {
        /** The process-wide manager, created by the first banner row. */
        @JvmStatic
        var instance: BannerAdManager? = null
    }
}
