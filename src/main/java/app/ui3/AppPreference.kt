/*
 * Gives the ad code its own names for the ad-related readers of AppPreferences, and passes each
 * call straight through without caching. The preferences must be loaded, through
 * setDefaultAdvertisSetting or any reader that loads them, before getPreferance is read. Until
 * then getPreferance returns null. isUserPremium and handaledAdNativeBannerAds read the same
 * remove-ads flag, so they always agree.
 */
package app.ui3

import android.content.Context
import android.content.SharedPreferences

/**
 * The ad settings as the promo registry and the native section read them, on the app's
 * preferences (AppPreferences).
 */
object AppPreference {
    /** Loads the preferences the ad settings are read from. */
    fun setDefaultAdvertisSetting(context: Context) {
        // Only calls initPreferences; this method sets no ad value itself.
        AppPreferences.initPreferences(context)
    }

    /** The loaded preferences (null until [setDefaultAdvertisSetting] or another read loaded them). */
    fun getPreferance(): SharedPreferences? = AppPreferences.prefs

    /** Whether the user bought the removal of ads. */
    fun isUserPremium(context: Context): Boolean = AppPreferences.isRemoveAdsAll(context)

    /** The launch counter that rotates the promo app shown (one-based over the promo list). */
    fun getDefaultAddcard(context: Context): Int = AppPreferences.getAdsLaunchCount(context)

    /** The session count from which native ads are shown (ShowNativeSmallBigAdsShowSession). */
    fun getInstallTimeFrom11K(context: Context): Int = AppPreferences.getNativeSmallBigAdsShowSession(context)

    /** The current native-ad session count (NativeSmallBigAdsSessionCounter). */
    fun getInstallTime(context: Context): Int = AppPreferences.getNativeSmallBigAdsSessionCounter(context)

    /** Whether native ads are stopped for the session (IsStopNativeSmallBigSessionAds). */
    fun IsNativeSmallBigWaitEnable(context: Context): Boolean = AppPreferences.isStopNativeSmallBigSessionAds(context)

    /** Whether ads were settled for good (removed by purchase), so no native section is shown. */
    fun handaledAdNativeBannerAds(context: Context): Boolean = AppPreferences.isRemoveAdsAll(context)
}
