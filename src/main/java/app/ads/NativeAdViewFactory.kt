/*
 * Builds the Android view for a native ad and is called by AndroidView as its factory with the
 * host context. It inflates ad_un and finds the media, icon, headline, body and button views. It
 * then styles them from the theme, registers them on the NativeAdView, fills them from the ad and
 * binds the ad.
 */
package app.ads

import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.ui3.AppTheme

class NativeAdViewFactory(
    private val mediaHeight: Int,
    private val theme: AppTheme,
    private val nativeAd: NativeAd,
    private val fillWidth: Boolean
) : (Context) -> View {

    override fun invoke(Context: Context): View {
        val view =
            LayoutInflater.from(Context)
                .inflate(R.layout.ad_un, null)
                .apply {
                    val mediaView = findViewById<MediaView>(R.id.ad_media)
                    val nativeAdView: NativeAdView = this as NativeAdView
                    val iconView: ImageView = findViewById(R.id.ad_app_icon)
                    val headlineText: TextView = findViewById(R.id.ad_headline)
                    val bodyText: TextView = findViewById(R.id.ad_body)
                    val btnCallToAction: Button = findViewById(R.id.ad_call_to_action)
                    // Only in fill-width mode does the media view get new params, where width -1
                    // is MATCH_PARENT and the height is mediaHeight in pixels. Otherwise the
                    // layout's own size stands.
                    if (fillWidth)
                        mediaView.layoutParams =
                            FrameLayout.LayoutParams(-1, mediaHeight)
                    iconView.contentDescription = nativeAd.headline
                    // The theme colour is converted once to an ARGB int and shared by the headline
                    // and the body.
                    val colorRes = theme.textColor.toArgb()
                    headlineText.setTextColor(colorRes)
                    bodyText.typeface = ResourcesCompat.getFont(Context, R.font.nunito_regular)
                    bodyText.setTextColor(colorRes)
                    nativeAdView.headlineView = headlineText
                    nativeAdView.bodyView = bodyText
                    nativeAdView.callToActionView = btnCallToAction
                    nativeAdView.iconView = iconView
                    nativeAdView.mediaView = mediaView
                    (headlineText as TextView).text = nativeAd.headline

                    // Body, button and icon are made visible and filled only when the ad supplies
                    // that asset. When it does not, the view keeps whatever visibility the layout
                    // gives it.
                    if (nativeAd.body != null) {
                        nativeAdView.bodyView?.visibility = View.VISIBLE
                        (bodyText as? TextView)?.text = nativeAd.body
                    }
                    if (nativeAd.callToAction != null) {
                        nativeAdView.callToActionView?.visibility = View.VISIBLE
                        (btnCallToAction as Button).text = nativeAd.callToAction
                    }
                    if (nativeAd.icon != null) {
                        nativeAdView.iconView?.visibility = View.VISIBLE
                        (iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                    }
                    nativeAd.mediaContent?.let { nativeAdView.mediaView?.setMediaContent(it) }
                    // Binding comes last, after every asset view has been registered and filled.
                    nativeAdView.setNativeAd(nativeAd)
                }

        return view
    }
}
