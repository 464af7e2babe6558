/*
 * Keeps one interstitial per manager, plus the process-wide switches in the companion that gate
 * it. loadAd checks those switches and then hands the request to the consent gatherer together
 * with this manager. showAd resolves a host activity and applies the one-time skip and the session
 * gate. It then either starts a load or shows the ad with a FullScreenAdCallback that is given
 * this manager, so restoreWindowLayout can end the shown state. Several properties are aliases
 * over one backing field. Because the companion flags are shared, one manager's showing state
 * blocks every other manager.
 */
package admanager

import android.app.Activity
import android.content.Context
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.ads.FullScreenAdCallback
import app.consent.GoogleConsentManagerHolder
import app.settings.ui.AppRouteLambda
import app.ui3.AppPreferences
import com.google.android.gms.ads.interstitial.InterstitialAd
import helpers.ConsentHelper

/**
 * The interstitial ad: one is loaded after consent allows it (AppRouteLambda kind 4 does the
 * request) and shown full screen at the app's ad points when the session gate is met, then the next
 * one is loaded. [adType] is the slot (1 to 3) whose active flag is set while the ad is on screen.
 */
class AdManager(val adType: Int) {
    /** The loaded interstitial, cleared when it has been shown. */
    var interstitialAd: InterstitialAd? = null

    /** True while a load is in flight. */
    var isLoading: Boolean = false

    /** [isLoading] under the name the consent callback sets it by. */
    @set:JvmName("setLoadingFlag")
    var loading: Boolean
        get() = isLoading
        set(value) {
            // All three setters write isLoading, so the names never disagree.
            isLoading = value
        }

    /** [isLoading] under the name the activity teardown resets it by. */
    var isLoadingAd: Boolean
        get() = isLoading
        set(value) {
            isLoading = value
        }

    /** [interstitialAd] under the name the activity teardown clears it by. */
    var loadedAd: InterstitialAd?
        get() = interstitialAd
        set(value) {
            // This setter writes the same field as interstitialAd; setting null lets the next
            // loadAd request a fresh ad.
            interstitialAd = value
        }

    /** Whether an interstitial is loaded and may be shown now. */
    val isReadyToShow: Boolean get() = interstitialAd != null && canShowAd && !isAdShowing

    /**
     * Requests an interstitial for [activity] unless one is loaded or loading, loads are paused, or
     * the user removed ads; the request itself waits for consent.
     */
    fun loadAd(activity: Activity) {
        // Each early return leaves all state untouched, so a call while a load is in flight or an
        // ad is held starts no second request.
        if (!canLoadAd || isLoading || interstitialAd != null) return
        // A purchase that removed ads stops the request even while canLoadAd is true.
        if (AppPreferences.isRemoveAdsAll(activity)) return
        val consent = GoogleConsentManagerHolder.get(activity)
        // The consent callback receives kind 4, the activity and this manager. This method does
        // not set isLoading itself.
        consent.gatherConsent(activity, AppRouteLambda(consent, 4, activity, this))
    }

    /**
     * Shows the loaded interstitial over [activity] (or the activity in front when null) in the
     * slot [slot]: the system bars are hidden while it is on screen and FullScreenAdCallback brings
     * them back. Without a loaded ad a load is started instead, so a later ad point can show it.
     */
    fun showAd(activity: Activity?, slot: Int = adType) {
        // The activity in front is the fallback. With neither activity available the call returns
        // before the skip flag is consumed.
        val host = activity ?: ConsentHelper.get().activity ?: return
        // The skip is checked before the session gate, so it is used up even at an ad point the
        // gate would have blocked.
        if (skipNextAd) {
            // The one ad point after a restart for a language change is skipped.
            skipNextAd = false
            return
        }
        // A failing gate returns without loading, so a session below the threshold neither shows
        // nor prepares an ad.
        if (!isSessionAdAllowed(host)) return
        val ad = interstitialAd
        // A held ad that cannot be shown now goes to loadAd, which returns at once because
        // interstitialAd is set; only a missing ad actually triggers a request.
        if (ad == null || !canShowAd || isAdShowing) {
            loadAd(host)
            return
        }
        val window = host.window
        // The callback is attached before show(), with this manager, the window to restore and the
        // slot.
        ad.setFullScreenContentCallback(FullScreenAdCallback(this, window, slot))
        // A slot outside 1 to 3 sets no active flag, but the ad is still shown.
        when (slot) {
            1 -> isFirstAdActive = true
            2 -> isSecondAdActive = true
            3 -> isThirdAdActive = true
        }
        // Set before show(), so a showAd arriving meanwhile takes the load branch instead of
        // showing a second ad.
        isAdShowing = true
        hideWindowLayout(window)
        ad.show(host)
    }

    /** The interstitial of the settings and "our apps" clicks. */
    fun showDialog(activity: Activity?) = showAd(activity)

    /** The interstitial of the video results screen. */
    fun show(activity: Activity?) = showAd(activity)

    /** The interstitial of the thumbnail screen. */
    fun showAdIfAvailable(activity: Activity?) = showAd(activity)

    /** Hides the system bars for the full-screen ad. */
    fun hideWindowLayout(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.systemBars())
    }

    /** Brings the system bars back after the ad closed or failed to show, and ends the shown state. */
    fun restoreWindowLayout(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
        // Clearing the shared isAdShowing flag is what allows any manager to show again.
        isAdShowing = false
    }

    companion object {
        /**
         * Filled by get() on first use; afterwards get() returns that same manager, created with
         * slot 2.
         */
        @JvmStatic
        var instance: AdManager? = null

        /** Ads are on for this process (the main activity turns them off for paid users). */
        @JvmStatic
        var adsEnabled: Boolean = true

        /** [adsEnabled] under the names other screens read it by. */
        @JvmStatic
        var isAdEnabled: Boolean
            get() = adsEnabled
            set(value) {
                adsEnabled = value
            }

        /**
         * Another alias of adsEnabled, so isReady tells whether ads are on, not whether an ad is
         * loaded.
         */
        @JvmStatic
        var isReady: Boolean
            get() = adsEnabled
            set(value) {
                adsEnabled = value
            }

        /** Set after a language change restarts the app, so the next ad point shows nothing. */
        @JvmStatic
        var skipNextAd: Boolean = false

        /** [skipNextAd] under the name the language screen sets it by. */
        @JvmStatic
        var flag: Boolean
            get() = skipNextAd
            set(value) {
                skipNextAd = value
            }

        /** Set once the ad objects were torn down for good; the activity's teardown then skips. */
        @JvmStatic
        var isReleased: Boolean = false

        /**
         * Read by loadAd; false stops every new request.
         */
        @JvmStatic
        var canLoadAd: Boolean = true

        /**
         * Read by isReadyToShow and showAd; false turns each ad point into a load attempt.
         */
        @JvmStatic
        var canShowAd: Boolean = true

        @JvmStatic
        var isFirstLaunch: Boolean = true

        /**
         * Shared by all managers: set in showAd and cleared in restoreWindowLayout.
         */
        @JvmStatic
        var isAdShowing: Boolean = false

        /**
         * Set by showAd when slot 1 is shown; slots 2 and 3 have their own flags below.
         */
        @JvmStatic
        var isFirstAdActive: Boolean = false

        @JvmStatic
        var isSecondAdActive: Boolean = false

        @JvmStatic
        var isThirdAdActive: Boolean = false

        /** Whether ads are off: switched off for the process or removed by purchase. */
        @JvmStatic
        fun isDisabled(): Boolean = !adsEnabled

        /**
         * The interstitial session gate: ads not removed, not stopped for the session, and the
         * session counter has reached the count from which interstitials are shown.
         */
        @JvmStatic
        fun isSessionAdAllowed(context: Context): Boolean {
            val prefs = AppPreferences
            // adsEnabled is tested first, so with ads off no preference is read.
            if (!adsEnabled || prefs.isRemoveAdsAll(context) || prefs.isStopInterSessionAds(context)) return false
            // Reaching the threshold is enough: a counter of 3 against a threshold of 3 allows the
            // ad, while 2 blocks it.
            return prefs.getInterAdsSessionCounter(context) >= prefs.getInterAdsShowSession(context)
        }

        /** The shared manager, created on first use. */
        @JvmStatic
        fun get(): AdManager = instance ?: AdManager(2).also { instance = it }

        /** Shows (or prepares) the interstitial of ad point [slot] over [activity]. */
        @JvmStatic
        fun showInterstitial(activity: Activity?, slot: Int) {
            // Tested before get(), so with ads off no manager is created.
            if (!adsEnabled) return
            get().showAd(activity, slot)
        }
    }
}
