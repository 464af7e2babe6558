package app.ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Loads a native ad and publishes both the ad and the loading state as StateFlows.
 */
class NativeAdLoader {

    private var isLoading = false

    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    private val adState: MutableStateFlow<NativeAd?> = MutableStateFlow(null)
    val adFlow: StateFlow<NativeAd?> = adState.asStateFlow()

    fun loadAds(context: Context) {
        // Every call sets loading and builds a fresh AdLoader, so repeated calls each start their
        // own request.
        loadingState.value = true
        // A new ad replaces adState without destroying the previous one; only a failed load
        // destroys it.
        val builder = AdLoader.Builder(context, context.resources.getString(R.string.ad_id))
            .forNativeAd { adState.value = it }

        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

        builder.withNativeAdOptions(adOptions)

        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                isLoading = false
                // On failure any ad shown earlier is destroyed and dropped, so collectors see
                // null.
                adState.value?.destroy()
                adState.value = null
                loadingState.value = false
            }

            override fun onAdLoaded() {
                isLoading = false
                loadingState.value = false
                super.onAdLoaded()
            }

        }).build()
        adLoader.loadAd(AdUtils.buildAdRequest(context))
    }


    companion object {
        var instance: NativeAdLoader? = null
    }
}
