/*
 * Lays out a loaded native ad as an icon, a headline, a body and a call-to-action button, and
 * registers each part with a NativeAdView. Content hands the ad to the view, then wraps every part
 * in c_2.v together with a NativeAdViewBinder whose index, 0 to 3, selects the icon, headline,
 * body or call-to-action slot.
 */
package app.ads

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdContent2(
    val nativeAd: NativeAd,
) {
    @Composable
    fun Content(nativeAdView: NativeAdView) {
        // Runs on each composition, so the view is given the ad again whenever Content recomposes.
        nativeAdView.setNativeAd(nativeAd)
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(nativeAdPadding.dp),
        ) {
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                com.bumptech.glide.c_2.v(Modifier.size(nativeAdIconSize.dp), NativeAdViewBinder(nativeAdView, 0)) {
                    Image(
                        painter = rememberDrawablePainter(nativeAd.icon?.drawable),
                        contentDescription = null,
                    )
                }
                Column(
                    Modifier.fillMaxWidth().padding(start = nativeAdPadding.dp),
                    verticalArrangement = Arrangement.spacedBy((nativeAdPadding - 4).dp),
                ) {
                    com.bumptech.glide.c_2.v(Modifier, NativeAdViewBinder(nativeAdView, 1)) {
                        // A missing headline or body shows as an empty Text, so the slot is still
                        // composed and bound.
                        Text(text = nativeAd.headline ?: "")
                    }
                    com.bumptech.glide.c_2.v(Modifier, NativeAdViewBinder(nativeAdView, 2)) {
                        Text(text = nativeAd.body ?: "")
                    }
                }
            }
            com.bumptech.glide.c_2.v(Modifier.fillMaxWidth(), NativeAdViewBinder(nativeAdView, 3)) {
                // With no arguments this call resolves to the class's own Button, since the
                // material3 Button needs onClick.
                Button()
            }
        }
    }

    @Composable
    fun ButtonLabel() {
        Text(
            text = nativeAd.callToAction ?: "",
            color = Color.White,
            fontSize = nativeAdButtonFontSize,
        )
    }

    @Composable
    fun Button() {
        // The click handler is empty; the button's enclosing view is the one binder index 3 sets
        // as the call-to-action view.
        Button(onClick = {}) {
            ButtonLabel()
        }
    }
}
