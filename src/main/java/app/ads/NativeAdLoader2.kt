/*
 * Loads AdMob native ads and exposes the result as flows: loadAd marks loading, builds an AdLoader
 * for the resource ad unit, and stores each loaded ad in adState, which adFlow and nativeAd
 * expose.
 */
package app.ads

import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NativeAdLoader2 {
    /**
     * Guard flag read and written by adLoadCoroutine, so repeat calls are ignored until consent
     * gathering or a direct load finishes.
     */
    var loadRequested: Boolean = false

    val loadingState = MutableStateFlow(false)

    /**
     * Read-only views of the two mutable flows, for collectors such as the composables.
     */
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    val adState = MutableStateFlow<NativeAd?>(null)

    val adFlow: StateFlow<NativeAd?> = adState.asStateFlow()

    /** True once an ad has loaded; cleared when the activity tears the loader down. */
    val isLoaded: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Whether a load is running (the same flag as [loadingState]). */
    var isLoading: Boolean
        get() = loadingState.value
        set(value) {
            loadingState.value = value
        }

    /** The loaded ad, as the teardown destroys and clears it. */
    val nativeAd: MutableStateFlow<NativeAd?> get() = adState

    companion object {
        var instance: NativeAdLoader2? = null
    }

    fun loadAd(context: Context) {
        // Set to true before the request; nothing in this method sets it back to false.
        loadingState.value = true
        // Video ads start muted, and AdLoadListener receives this loader and the context.
        val adLoader = AdLoader.Builder(
            context,
            context.resources.getString(R.string.ad_unit_id_native_advanced),
        ).forNativeAd(
            NativeAd.OnNativeAdLoadedListener { nativeAd -> adState.value = nativeAd },
        ).withNativeAdOptions(
            NativeAdOptions.Builder().setVideoOptions(
                VideoOptions.Builder().setStartMuted(true).build(),
            ).build(),
        ).withAdListener(
            AdLoadListener(
                this,
                context,
            ),
        ).build()
        adLoader.loadAd(
            createAdRequest(
                context,
            ),
        )
    }
}
