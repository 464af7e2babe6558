/*
 * Updates three persisted ad session counters, for banner, interstitial and native small/big ads,
 * each by the same rule read from the activity's preferences. When a counter's first-time flag is
 * off, the counter stays as it is. When the counter is 0, it jumps to that ad type's show-session
 * value. Otherwise it grows by one unless that ad type is marked as already showing or stopped.
 * The blocks run in fixed order with no suspension point, and the scope argument is never used.
 */
package app.settings.ui

import com.briletia.duplicate.similar.files.photo.finder.cleaner.SplashActivity
import kotlinx.coroutines.CoroutineScope

// Advances the per-session counters for banner, interstitial and native ads.
class SplashAdsCoroutine(val activity: SplashActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Example: a counter of 0 with a show session of 3 becomes 3. On the next run, if no
        // banner ad is marked as showing and banner session ads are not stopped, it becomes 4.
        if (activity.preferences.isOnlyFirstTimeIncreaseCounterBanner(activity.applicationContext)) {
            if (activity.preferences.getBannerAdsSessionCounter(activity.applicationContext) == 0) {
                activity.preferences.setBannerAdsSessionCounter(
                    activity.applicationContext,
                    activity.preferences.getBannerAdsShowSession(activity.applicationContext)
                )
            } else {
                // Reloaded before the !! dereference, which throws if sharedPreferences is null; a
                // missing flag key counts as false, so the counter may grow.
                activity.preferences.loadPreferences(activity.applicationContext)
                if (!activity.preferences.sharedPreferences!!.getBoolean("isAlreadyShowingBannerAds", false)) {
                    if (!activity.preferences.isStopBannerSessionAds(activity.applicationContext)) {
                        activity.preferences.setBannerAdsSessionCounter(
                            activity.applicationContext,
                            activity.preferences.getBannerAdsSessionCounter(activity.applicationContext) + 1
                        )
                    }
                }
            }
        }

        if (activity.preferences.isOnlyFirstTimeIncreaseCounterInter(activity.applicationContext)) {
            // Same rule as the banner block, applied to the interstitial counter and its own
            // flags.
            if (activity.preferences.getInterAdsSessionCounter(activity.applicationContext) == 0) {
                activity.preferences.setInterAdsSessionCounter(
                    activity.applicationContext,
                    activity.preferences.getInterAdsShowSession(activity.applicationContext)
                )
            } else {
                activity.preferences.loadPreferences(activity.applicationContext)
                if (!activity.preferences.sharedPreferences!!.getBoolean("isAlreadyShowingInterAds", false)) {
                    if (!activity.preferences.isStopInterSessionAds(activity.applicationContext)) {
                        activity.preferences.setInterAdsSessionCounter(
                            activity.applicationContext,
                            activity.preferences.getInterAdsSessionCounter(activity.applicationContext) + 1
                        )
                    }
                }
            }
        }

        if (activity.preferences.isOnlyFirstTimeIncreaseCounterNativeSmallBig(activity.applicationContext)) {
            // Same rule again for the native small/big counter; a zero counter takes its own
            // show-session value, not the banner or interstitial one.
            if (activity.preferences.getNativeSmallBigAdsSessionCounter(activity.applicationContext) == 0) {
                activity.preferences.setNativeSmallBigAdsSessionCounter(
                    activity.applicationContext,
                    activity.preferences.getNativeSmallBigAdsShowSession(activity.applicationContext)
                )
            } else {
                activity.preferences.loadPreferences(activity.applicationContext)
                if (!activity.preferences.sharedPreferences!!.getBoolean("IsAlreadyShowingNativeSmallBigAds", false)) {
                    if (!activity.preferences.isStopNativeSmallBigSessionAds(activity.applicationContext)) {
                        activity.preferences.setNativeSmallBigAdsSessionCounter(
                            activity.applicationContext,
                            activity.preferences.getNativeSmallBigAdsSessionCounter(activity.applicationContext) + 1
                        )
                    }
                }
            }
        }
    }
}
