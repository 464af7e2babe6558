/*
 * Thin entry points over PromoRegistry for the ad loaders and promo cards: install checks, the
 * AdMob request, the house ad for this launch and opening a house ad's app. Every call passes its
 * arguments to PromoRegistry unchanged.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.AdRequest

/** Helpers shared by the ad loaders and the promo cards. */
object AdUtils {
    /** Whether the app with [packageName] is installed, so its card offers "open" instead of "install". */
    @JvmStatic
    fun isActive(context: Context, packageName: String): Boolean = PromoRegistry.isInstalled(context, packageName)

    /** The AdMob request the loaders send (non-personalized unless the user is premium). */
    @JvmStatic
    fun buildAdRequest(context: Context): AdRequest = PromoRegistry.createAdRequest(context)
}

/** PromoRegistry.createAdRequest, as the native loader calls it. */
fun createAdRequest(context: Context): AdRequest = PromoRegistry.createAdRequest(context)

/** The house ad shown while no native ad is loaded: the promo app PromoRegistry picks for this launch. */
fun pickHouseAd(context: Context): HouseAd = PromoRegistry.pickTool(context)

/** Opens the house ad's app, or its store page when it is not installed (referrer "Native"). */
fun openHouseAd(activity: android.app.Activity, houseAd: HouseAd) {
    // The 2 is the same argument the promo card's button passes, so both ways of opening behave
    // alike.
    PromoRegistry.openApp(activity, 2, houseAd.packageName)
}
