package widgets

import android.app.Activity
import app.ads.PromoRegistry

/**
 * A click on the static banner: opens the promoted app when it is installed, its store page
 * otherwise, with the banner referrer (PromoRegistry.openApp source 1). [kind] 0 is the banner row.
 */
class StaticBannerClick(private val activity: Activity, private val banner: StaticBanner, private val kind: Int) : () -> Unit {
    override fun invoke() {
        check(kind == 0) { "unknown banner click $kind" }
        PromoRegistry.openApp(activity, 1, banner.packageName)
    }
}
