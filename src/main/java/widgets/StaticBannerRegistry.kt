package widgets

import app.ads.PromoRegistry

/**
 * The house ads the banner row can show in place of a live ad: by their code in the
 * StaticBannerAdsList preference, the PDF entry as fallback, and the one chosen for this process.
 */
object StaticBannerRegistry {
    /** The promoted apps by code (PromoRegistry.toolsByCode). */
    @JvmStatic
    val bannersByKey: Map<String, StaticBanner>
        get() = PromoRegistry.toolsByCode

    /** The entry used when a code has none (PromoRegistry.defaultTool). */
    @JvmStatic
    val fallback: StaticBanner
        get() = PromoRegistry.defaultTool

    /** The banner chosen for this process (PromoRegistry.lastTool), null until the first pick. */
    @JvmStatic
    var current: StaticBanner?
        get() = PromoRegistry.lastTool
        set(value) {
            PromoRegistry.lastTool = value
        }
}
