/*
 * Fills a given NativeAdView with the ad's layout by running the NativeAdContent block on that
 * view.
 */
package app.ads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.theme.CurrentAppTheme
import app.theme.LocalAppTheme
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * The native ad inside its NativeAdView: NativeAdContent binds the ad to the view and lays out the
 * media ([mediaHeightPx] high when [compact]) in the provided theme's colours.
 */
@Composable
fun NativeAdLayout(nativeAdView: NativeAdView, mediaHeightPx: Int, theme: CurrentAppTheme, ad: NativeAd, compact: Boolean) {
    // The colours come from LocalAppTheme.current at this point in the composition, and the view
    // and current composer are passed straight through with a zero changed mask.
    NativeAdContent(mediaHeightPx, LocalAppTheme.current, ad, compact).invoke(nativeAdView, currentComposer, 0)
}
