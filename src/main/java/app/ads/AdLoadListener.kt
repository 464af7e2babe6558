/*
 * Reports a native ad load back to NativeAdLoader2's states. Either outcome turns loading off.
 */
package app.ads

import ads.AdCallbacks

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * The load listener of NativeAdLoader2: ends the loading state either way; a failure drops (and
 * destroys) any ad held before, a success marks the loader loaded and tells the native callback.
 */
class AdLoadListener(
    private val loader: NativeAdLoader2,
    private val context: Context,
) : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        // On failure the held ad is destroyed before the reference is cleared, so nothing keeps
        // showing a stale ad.
        loader.adState.value?.destroy()
        loader.adState.value = null
        loader.loadingState.value = false
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        loader.loadingState.value = false
        loader.isLoaded.value = true
        // The callback is optional; with none set, a load only updates the states.
        AdCallbacks.nativeCallback?.invoke()
    }
}
