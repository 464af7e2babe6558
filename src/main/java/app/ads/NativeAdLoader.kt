package app.ads

import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import ads.AdCallbacks
import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import androidx.compose.runtime.State
import app.consent.GoogleConsentManagerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Loads a native ad and publishes both the ad and the loading state as StateFlows.
 */
class NativeAdLoader {

    var isLoading = false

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
                isLoaded.value = true
                AdCallbacks.nativeCallback?.invoke()
                loadingState.value = false
                super.onAdLoaded()
            }

        }).build()
        adLoader.loadAd(AdUtils.buildAdRequest(context))
    }


    /** True once an ad has loaded; cleared when the activity tears the loader down. */
    val isLoaded: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The loaded ad, as the native section collects it and the teardown destroys it. */
    val nativeAd: MutableStateFlow<NativeAd?> get() = adState

    /** Whether a load is running, as the native section collects it. */
    val isAdLoading: StateFlow<Boolean> get() = loadingFlow

    /**
     * Starts a load on the main thread when no ad is held, none is loading ([isLoadingState]) and
     * the user's consent allows ad requests.
     */
    suspend fun refreshAd(isLoadingState: State<Boolean>, appContext: Context, adHolder: NativeAdLoader) {
        if (adHolder.nativeAd.value != null || isLoadingState.value || adHolder.isLoading) return
        if (!GoogleConsentManagerHolder.get(appContext).consentInformation.canRequestAds()) return
        withContext(Dispatchers.Main) {
            adHolder.isLoading = true
            adHolder.loadAds(appContext)
        }
    }

    companion object {
        var instance: NativeAdLoader? = null

        /** The shared loader, created on first use. */
        @JvmStatic
        @JvmName("sharedInstance")
        fun getInstance(): NativeAdLoader = instance ?: NativeAdLoader().also { instance = it }
    }
}
