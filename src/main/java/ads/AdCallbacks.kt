/*
 * Two process-wide nullable callback slots; setting one replaces whatever callback was there
 * before.
 */
package ads

/**
 * Callbacks run when an ad finishes loading: [bannerCallback] after a banner, [nativeCallback]
 * after a native ad (both native loaders share it). The activity clears them on teardown.
 */
object AdCallbacks {
    @JvmStatic
    var bannerCallback: (() -> Unit)? = null

    @JvmStatic
    var nativeCallback: (() -> Unit)? = null
}
