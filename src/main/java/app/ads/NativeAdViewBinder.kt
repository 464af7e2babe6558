/*
 * Assigns a ComposeView to one asset slot of a NativeAdView by index: 0 is the icon, 1 the
 * headline, 2 the body, and any other index the call to action.
 */
package app.ads

import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdViewBinder(
    private val nativeAdView: NativeAdView,
    private val index: Int,
) : (ComposeView) -> Unit {
    override fun invoke(view: ComposeView) {
        when (index) {
            0 -> nativeAdView.iconView = view
            1 -> nativeAdView.headlineView = view
            2 -> nativeAdView.bodyView = view
            else -> nativeAdView.callToActionView = view
        }
    }
}
