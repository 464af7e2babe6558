/*
 * Starts a background check that may load a native ad for the card, by running adRefreshCoroutine
 * with the card's ad state, loading state and loader.
 */
package app.ads

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The native-ad loader (NativeAdLoader2) under the name the native card keeps it by. */
typealias AdViewHolder = NativeAdLoader2

/**
 * Starts adRefreshCoroutine for the native card: after its wait it loads an ad (consent
 * permitting) when none is held and none is loading.
 */
fun requestAdRefresh(
    context: Context,
    adState: State<NativeAd?>,
    loading: State<Boolean>,
    loader: NativeAdLoader2,
    activity: Activity,
) {
    // Each call builds a new scope on the Default dispatcher, so every call runs its own
    // coroutine, not tied to the card's composition.
    CoroutineScope(Dispatchers.Default).launch {
        adRefreshCoroutine(adState, loading, context, loader, activity)
    }
}
