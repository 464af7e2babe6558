/*
 * Draws the native ad slot in Compose: showAdOrPlaceholder reads a shared holder's ad and loading
 * flows, schedules a refresh, and shows either the loaded ad through showNativeAd or an ad label
 * over a house ad card. The file-level sizes are shared state that showAdOrPlaceholder enlarges on
 * tablets and showAdCard reads.
 */
package app.ads

import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme2
import app.ui3.AppPreferences
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Card image height in dp; 145 by default, raised to 200 on tablets when the compact layout is not
 * requested.
 */
var imageHeight: Float = 145f

/**
 * Spacing in dp for card gaps, the inner start padding and the outer slot padding; 8 by default,
 * 12 on tablets.
 */
var padding: Float = 8f

var iconSize: Float = 55f

var headlineFontSize: TextUnit = 18.sp

var bodyFontSize: TextUnit = 16.sp

var callToActionFontSize: TextUnit = 22.sp

/**
 * Renders a loaded native ad by passing the view its lambda receives, with the pixel image height,
 * theme, ad and compact flag, to NativeAdLayout.
 */
@Composable
fun showNativeAd(ad: NativeAd, compact: Boolean) {
    val theme = AppTheme2.current
    // Rounds 145 dp to whole pixels at the current density, e.g. 145 dp at density 2.625 is
    // 380.625, rounded to 381 px.
    val imageHeightPx = with(LocalDensity.current) { 145.dp.roundToPx() }
    com.bumptech.glide.c_2.w(null) { nativeAdView ->
        NativeAdLayout(
            nativeAdView,
            imageHeightPx,
            theme,
            ad,
            compact,
        )
    }
}

/**
 * Shows a house ad as an image, an icon with title and description, and an install button; tapping
 * the card or the button calls openHouseAd with the same house ad.
 */
@Composable
fun showAdCard(
    context: Context,
    activity: Activity,
    houseAd: HouseAd,
) {
    Column(
        Modifier.fillMaxWidth().clickable { openHouseAd(activity, houseAd) },
        verticalArrangement = Arrangement.spacedBy(padding.dp),
    ) {
        Image(
            painter = painterResource(houseAd.imageRes),
            contentDescription = houseAd.name,
            modifier = Modifier.fillMaxWidth().height(imageHeight.dp),
        )
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(houseAd.iconRes),
                contentDescription = houseAd.name,
                modifier = Modifier.size(iconSize.dp),
            )
            Column(
                Modifier.fillMaxWidth().padding(start = padding.dp),
                verticalArrangement = Arrangement.spacedBy((padding - 4).dp),
            ) {
                Text(
                    text = stringResource(houseAd.titleRes),
                    color = AppTheme2.current.textPrimary,
                    fontSize = headlineFontSize,
                    fontWeight = FontWeight.SemiBold,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                )
                Text(
                    text = stringResource(houseAd.descriptionRes),
                    color = AppTheme2.current.textSecondary,
                    fontSize = bodyFontSize,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                )
            }
        }
        Button(
            onClick = { openHouseAd(activity, houseAd) },
            modifier = Modifier.fillMaxWidth().height(48.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFF01875F),
                contentColor = Color.White,
            ),
        ) {
            Text(
                text = context.getString(R.string.install),
                fontSize = callToActionFontSize,
            )
        }
    }
}

@Composable
fun showAdOrPlaceholder(
    context: Context,
    activity: Activity,
    compact: Boolean,
) {
    if (AppPreferences.isRemoveAdsAll(context)) return
    // Creates the shared AdViewHolder on first use and stores it, so later calls and
    // recompositions collect the same flows.
    val loaderHolder = AdViewHolder.instance
        ?: AdViewHolder().also { AdViewHolder.instance = it }
    val adState = loaderHolder.adFlow.collectAsState()
    val loading = loaderHolder.loading.collectAsState()
    // Larger sizes on tablets unless the compact layout is requested.
    val isTablet = context.resources.getBoolean(R.bool.isTablet)
    if (isTablet && !compact) {
        // These writes change the file-level values for every later caller, and nothing here sets
        // them back when compact is true.
        imageHeight = 200f
        padding = 12f
        iconSize = 62f
        headlineFontSize = 20.sp
        bodyFontSize = 18.sp
        callToActionFontSize = 24.sp
    }
    // Posted on each composition of this function, so every recomposition schedules another
    // requestAdRefresh on the main thread 500 ms later with the current states.
    Handler(Looper.getMainLooper()).postDelayed(
        {
            requestAdRefresh(
                context,
                adState,
                loading,
                loaderHolder,
                activity,
            )
        },
        500,
    )
    // The outer padding and the inner column padding both use padding, so content sits 16 dp in
    // from the slot edge by default and 24 dp on tablets.
    Box(
        Modifier.padding(padding.dp)
            .background(AppTheme2.current.cardBackground, RoundedCornerShape(10)),
    ) {
        Column(Modifier.fillMaxWidth().padding(padding.dp)) {
            val ad = adState.value
            // While a load runs, the placeholder is shown even if an earlier ad is still held.
            if (ad != null && !loading.value) {
                showNativeAd(ad, compact)
            } else {
                // No native ad yet: show the ad label and a house ad instead.
                Image(
                    painter = rememberDrawablePainter(
                        com.bumptech.glide.d_2.D(context, R.drawable.ic_ad_label),
                    ),
                    contentDescription = "Advertisement",
                    modifier = Modifier.padding(bottom = padding.dp),
                )
                // The house ad comes from pickHouseAd on each composition of this branch.
                showAdCard(
                    context,
                    activity,
                    pickHouseAd(context),
                )
            }
        }
    }
}
