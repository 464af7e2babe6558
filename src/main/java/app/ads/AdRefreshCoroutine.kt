/*
 * Waits 1.5 seconds, then starts a load only if no ad is held, none is loading and c_2.I accepts
 * the context.
 */
package app.ads

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun adRefreshCoroutine(
    adState: State<NativeAd?>,
    loading: State<Boolean>,
    context: Context,
    loader: NativeAdLoader2,
    activity: Activity,
) {
    delay(1500)
    if (adState.value != null || loading.value) return
    if (com.bumptech.glide.c_2.I(context)) {
        // The load is started from the main dispatcher because it begins consent gathering on the
        // activity.
        withContext(Dispatchers.Main) {
            adLoadCoroutine(
                loader,
                context,
                activity,
            )
        }
    }
}
