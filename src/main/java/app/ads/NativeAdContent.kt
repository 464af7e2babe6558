/*
 * Composable content for a NativeAdView host. It binds the ad to the host view, then lays out a
 * full-width column holding a box with a minimum height. Inside the box, an AndroidView hosts a
 * view that NativeAdViewFactory builds from the same ad, theme and media height.
 */
package app.ads

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import runtime.composeWith
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.ui3.AppTheme

class NativeAdContent(
    private val mediaHeight: Int,
    private val theme: AppTheme,
    private val nativeAd: NativeAd,
    private val compact: Boolean
) : (NativeAdView, Composer, Int) -> Unit {

    override fun invoke(nativeAdView: NativeAdView, composer: Composer, int: Int) {
        composeWith(composer, 0) {
        val containerModifier = Modifier.fillMaxWidth()
        // The ad is bound to this host view here and bound again to the inflated view inside
        // NativeAdViewFactory.
        nativeAdView.setNativeAd(nativeAd)

        Column(
            modifier = containerModifier
        ) {
            val mediaMinHeight =
                if (compact) 115.dp else AdDialogComposables.imageHeight
            var mediaBox = Modifier.fillMaxWidth()
            mediaBox = mediaBox.heightIn(min = mediaMinHeight)
            Box(
                modifier = mediaBox
            ) {
                AndroidView(
                    modifier = Modifier.fillMaxWidth(),
                    factory = NativeAdViewFactory(
                        mediaHeight = mediaHeight,
                        theme = theme,
                        nativeAd = nativeAd,
                        fillWidth = compact
                    )
                )
            }
        }
        }
    }
}
