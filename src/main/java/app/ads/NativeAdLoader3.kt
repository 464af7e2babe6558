/*
 * Moves the ad holder's refreshAd call onto the IO dispatcher and suspends until it returns,
 * passing along the loading state, application context and holder.
 */
package app.ads

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAdInBackground(
    adState: State<NativeAd?>,
    isLoadingState: State<Boolean>,
    appContext: Context,
    adHolder: NativeAdLoader,
    context: Activity
) {
    withContext(Dispatchers.IO) {
        adHolder.refreshAd(isLoadingState, appContext, adHolder)
    }
}
