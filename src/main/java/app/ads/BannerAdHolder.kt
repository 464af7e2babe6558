/*
 * Keeps one banner AdView for the process, with Compose state for the view and its loaded flag so
 * BannerAd redraws when they change. requestBanner checks its guards and asks for consent, whose
 * callback runs loadBannerAd. That method builds the view once and starts the load, and its
 * listener resets the flags.
 */
package app.ads

import ads.AdCallbacks
import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.consent.GoogleConsentManagerHolder
import app.settings.ui.AppRouteLambda
import app.ui3.AppPreferences
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * The shared banner: one AdView sized to the screen width, loaded after consent allows it
 * (AppRouteLambda kind 3 runs [loadBannerAd]) and kept across screens; a width change drops it so
 * the next layout builds one for the new width.
 */
class BannerAdHolder {
    /** The banner view, null until built (and after it was dropped). */
    val adView: MutableState<AdView?> = mutableStateOf(null)

    /** True once the banner has an ad. */
    val isLoaded: MutableState<Boolean> = mutableStateOf(false)

    /** True while a banner request is in flight. */
    var isLoading: Boolean = false

    /** The width in dp the banner was built for. */
    var screenWidthDp: Int = 0

    /** Requests the banner for [activity] once consent allows it; nothing when ads are removed. */
    fun requestBanner(activity: Activity) {
        // Returning early stops a second caller from starting another consent flow while a load is
        // running or done.
        if (isLoading || isLoaded.value || AppPreferences.isRemoveAdsAll(activity)) return
        val consent = GoogleConsentManagerHolder.get(activity)
        consent.gatherConsent(activity, AppRouteLambda(consent, 3, activity, this))
    }

    /** Builds the banner view for the current width (if needed) and loads an ad into it. */
    fun loadBannerAd(activity: Activity) {
        if (isLoading) return
        // The width is read only while it is unset. For example, 411 on a phone gives a 411 dp
        // adaptive banner, which later loads keep.
        if (screenWidthDp == 0) screenWidthDp = activity.resources.configuration.screenWidthDp
        // An existing view is reused. A new one is put into the state so that BannerAd's
        // AndroidView can pick it up.
        val view = adView.value ?: AdView(activity).also {
            it.setAdUnitId(BANNER_AD_UNIT_ID)
            it.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, screenWidthDp))
            adView.value = it
        }
        // Set before loadAd, so a call made during the request stops at the guard.
        isLoading = true
        view.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                isLoading = false
                isLoaded.value = true
                AdCallbacks.bannerCallback?.invoke()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                isLoading = false
                // A failed load leaves isLoaded false, so BannerAd keeps the house banner and a
                // later requestBanner can try again.
                isLoaded.value = false
            }
        })
        view.loadAd(PromoRegistry.createAdRequest(activity))
    }

    companion object {
        /** AdMob's sample adaptive-banner unit (the app's own banner unit is not in the resources). */
        const val BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/9214589741"

        /**
         * This field can be assigned directly; setting it replaces the holder that every later
         * getInstance call returns.
         */
        @JvmStatic
        var instance: BannerAdHolder? = null

        /** The shared holder, created on first use. */
        @JvmStatic
        @JvmName("sharedInstance")
        fun getInstance(): BannerAdHolder = instance ?: BannerAdHolder().also { instance = it }
    }
}
