/*
 * Composes the bottom banner from BannerAdHolder's shared state. A launched effect asks the holder
 * for a banner, and the AdView is shown once both isLoaded and adView are set, recomposing when
 * those states change.
 */
package app.details

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ads.BannerAdHolder
import app.ui3.AppPreferences

/**
 * The shared banner ad at the bottom of a screen (BannerAdHolder's AdView): requested once consent
 * allows it, shown once loaded; nothing for users who removed ads or without an activity.
 */
@Composable
fun AdBanner(activity: Activity?) {
    if (activity == null || AppPreferences.isRemoveAdsAll(activity)) return
    val holder = BannerAdHolder.getInstance()
    // Because it is keyed on the holder, the request runs when the banner enters composition, not
    // on each recomposition.
    LaunchedEffect(holder) { holder.requestBanner(activity) }
    val view = holder.adView.value
    if (holder.isLoaded.value && view != null) {
        // A View accepts only one parent, so adding the AdView while another screen still holds it
        // would throw.
        AndroidView(
            factory = {
                // One AdView serves every screen: detach it from the screen that showed it last.
                (view.parent as? ViewGroup)?.removeView(view)
                view
            },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
