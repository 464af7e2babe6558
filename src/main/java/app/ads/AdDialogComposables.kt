/*
 * Holds the Compose ad surfaces, plus two objects that let callers draw them while passing a
 * composer by hand. PromoAdCard lays out a promoted app's icon, name and promo line, with a button
 * that opens the app. BannerAd shows BannerAdHolder's AdView once it has loaded, and a tappable
 * house banner until then. The two objects differ only in the style passed to PromoAdCard and in
 * their button text size.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.LocalAppTheme
import app.ui3.AppPreferences
import com.google.android.gms.ads.nativead.NativeAd
import runtime.composeWith
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * The ad composables of this package (NativeAdComposablesKt and the promo card) as compiled-shape
 * code calls them: with the composer and changed flags by hand.
 */
object AdDialogComposables {
    /** The native ad's media height (the shared imageHeight: 145 dp, 200 dp on tablets). */
    val imageHeight: Dp get() = app.ads.imageHeight.dp

    /** The promo dialog's button text size (the shared call-to-action size). */
    val buttonTextSize: TextUnit get() = callToActionFontSize

    /** showNativeAd(ad, compact). */
    @JvmStatic
    fun showNativeAd(ad: NativeAd, compact: Boolean, composer: Composer, changed: Int) {
        composeWith(composer, changed) { app.ads.showNativeAd(ad, compact) }
    }

    /** The native ad card, or the house ad while none is loaded (showAdOrPlaceholder). */
    @JvmStatic
    fun showAdCard(context: Context, activity: Activity, compact: Boolean, composer: Composer, changed: Int) {
        composeWith(composer, changed) { showAdOrPlaceholder(context, activity, compact) }
    }

    /** The promo card of [promo] in the dialog style. */
    @JvmStatic
    fun showAdDialog(context: Context, activity: Activity, promo: MainViewModel, composer: Composer, changed: Int) {
        // Style 0 selects the dialog style; ClickActions passes 1 for the banner style.
        composeWith(composer, changed) { PromoAdCard(context, activity, promo, 0) }
    }
}

/** The same ad composables in the banner style (smaller button text), for the other ad points. */
object ClickActions {
    /** The banner-style button text size. */
    val buttonTextSize: TextUnit get() = 16.sp

    /** The promo card of [promo] in the banner style. */
    @JvmStatic
    fun showAdDialog(context: Context, activity: Activity, promo: MainViewModel, composer: Composer, changed: Int) {
        composeWith(composer, changed) { PromoAdCard(context, activity, promo, 1) }
    }

    /** The shared banner (BannerAd). */
    @JvmStatic
    fun showBannerAds(context: Context, activity: Activity, composer: Composer, changed: Int) {
        // BannerAd returns without drawing anything when ads are removed, so this emits nothing in
        // that case.
        composeWith(composer, changed) { BannerAd(context, activity) }
    }
}

/**
 * A promoted app's card: icon, name and promo line, and a button that opens the app or its store
 * page (labelled by AdButtonLabel: "open app" when installed, else "install now"). [style] 0 is
 * the dialog style, any other value the banner style.
 */
@Composable
fun PromoAdCard(context: Context, activity: Activity, promo: MainViewModel, style: Int) {
    val colors = LocalAppTheme.current
    // One padding value sets the outer padding, the gap between rows and the text column's start
    // inset, so changing it changes all three.
    Column(
        Modifier.fillMaxWidth().background(colors.cardBackground, RoundedCornerShape(10.dp)).padding(padding.dp),
        verticalArrangement = Arrangement.spacedBy(padding.dp),
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(promo.icon),
                contentDescription = promo.title,
                modifier = Modifier.size(iconSize.dp),
            )
            Column(Modifier.fillMaxWidth().padding(start = padding.dp)) {
                // The headline is the app name from buttonText. The title field serves only as the
                // icon's content description.
                androidx.compose.material3.Text(
                    text = stringResource(promo.buttonText),
                    color = colors.textPrimary,
                    fontSize = headlineFontSize,
                    fontWeight = FontWeight.SemiBold,
                )
                androidx.compose.material3.Text(
                    text = stringResource(promo.adTokenText),
                    color = colors.textSecondary,
                    fontSize = bodyFontSize,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // The label is built outside the Button's content from the context, the record and the
        // style, and is then drawn inside the button's row.
        val label = AdButtonLabel(context, promo, style)
        // Both styles open the app with 2 as the second argument, the same value openHouseAd
        // passes. The button colours are fixed and do not follow the theme.
        Button(
            onClick = { PromoRegistry.openApp(activity, 2, promo.packageName) },
            modifier = Modifier.fillMaxWidth().height(48.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF01875F), contentColor = Color.White),
        ) {
            label(this, currentComposer, 0)
        }
    }
}

/**
 * The shared banner: the AdView of BannerAdHolder once it has an ad, otherwise the house banner of
 * the promo app picked for this launch (a tap opens it). The banner is requested (consent
 * permitting) when this is first shown; nothing is shown to users who removed ads.
 */
@Composable
fun BannerAd(context: Context, activity: Activity) {
    // Returning before any composable call leaves no space for a banner when ads are removed.
    if (AppPreferences.isRemoveAdsAll(context)) return
    val holder = BannerAdHolder.getInstance()
    // Keyed on the holder, the request runs when this enters composition, not on every
    // recomposition. requestBanner also returns early while a load is running or done.
    LaunchedEffect(holder) { holder.requestBanner(activity) }
    // Reading these state values makes BannerAd recompose when the holder builds the view or the
    // ad loads or fails.
    val adView = holder.adView.value
    // Both checks are needed: a view exists while its first ad is still loading. The house banner
    // fills in until the ad loads, and after a failure.
    if (holder.isLoaded.value && adView != null) {
        // The factory detaches the shared AdView from any earlier parent, because a View can have
        // only one parent and adding it again would throw.
        AndroidView(
            factory = { adView.also { (it.parent as? ViewGroup)?.removeView(it) } },
            modifier = Modifier.fillMaxWidth(),
        )
    } else {
        // A tap on the house banner opens its app with 1 as the second argument, unlike the 2 that
        // the promo cards pass.
        val houseAd = pickHouseAd(context)
        // Banner height (banner_height), as the app's own banner row sizes its static banner.
        Image(
            painter = painterResource(houseAd.ad_bg),
            contentDescription = houseAd.title,
            modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.banner_height))
                .clickable { PromoRegistry.openApp(activity, 1, houseAd.packageName) },
        )
    }
}
