/*
 * Draws an ad card in Compose: a loaded native ad when one is ready, otherwise a promotion card
 * for one of PromoRegistry's apps. AdSection first checks AppPreference values and draws nothing
 * unless they allow it. It then subscribes to NativeAdLoader's ad and loading flows and starts one
 * background refresh when it enters the composition. Sizes and spacing are mutable fields on this
 * object, read by both AdSection and renderToolCard, so the wide-screen values AdSection sets stay
 * in force for every later card. show lets code that holds a Composer by hand reach AdSection.
 */
package app.ads

import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import app.ui3.MediaUris
import app.ui3.AppPreference

import android.app.Activity
import android.content.Context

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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat

import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.google.android.gms.ads.nativead.NativeAd

object NativeAdSection {

    /**
     * Icon edge in dp for the promotion card: 45 by default, 57 once a wide screen is seen. As a
     * var on a singleton it is never reset, so the larger value stays for the rest of the process.
     */
    var adSize = 45f
    /**
     * Base padding and spacing in dp for the card; the inner text column spaces its lines by space
     * - 4, so 5 gives 1dp and 9 gives 5dp.
     */
    var space = 5f
    /**
     * Size of the promotion card's title line, which shows the tool's buttonText string.
     */
    var titleTextSize = 16.sp
    /**
     * Size of the promotion card's description text, which is two sentences for the PDF tool and
     * one for the others.
     */
    var adtokenTextSize = 14.sp
    var titleTextSizesub = 20.sp




    @Composable
    fun AdSection(contextRef: Context,activityRef: Activity,
                  ) {
        val context=contextRef
        val activity=activityRef

        // remember holds the AppPreference reference across recompositions instead of looking it
        // up on each pass.
        val adPref = remember { AppPreference }

        val imglogo = MediaUris.imagesUri

        val above11K = adPref.getInstallTimeFrom11K(context)
        val appInstallTimer = adPref.getInstallTime(context)
        val isWaitEnable = adPref.IsNativeSmallBigWaitEnable(context)

        // Nothing is drawn unless the native wait flag is off and the stored install time has
        // reached the value from getInstallTimeFrom11K. These preferences are read again on each
        // recomposition but not observed, so a change shows only when something else recomposes
        // this section.
        if (!isWaitEnable && appInstallTimer >= above11K) {
            // Default ad settings are applied with the activity before getPreferance is used; the
            // !! below throws NullPointerException if getPreferance still returns null.
            adPref.setDefaultAdvertisSetting(activity)

            // Marks native ads as showing; apply writes asynchronously, and the write repeats on
            // every recomposition that passes the check above.
            adPref.getPreferance()!!.edit().putBoolean("IsAlreadyShowingNativeSmallBigAds", true).apply()

            var handledAlready = adPref.handaledAdNativeBannerAds(context)
            // If handaledAdNativeBannerAds reports the ads as already handled, the section stays
            // empty.
            if (!handledAlready) {
                val adHolder = NativeAdLoader.getInstance()
                // collectAsState without an initial value reads the StateFlow's current value.
                // Reading ad.value and isLoadingState.value below makes this block recompose
                // whenever the loader publishes a new ad or loading flag.
                val ad = adHolder.nativeAd.collectAsState()
                val isLoadingState = adHolder.isAdLoading.collectAsState()

                // Larger spacing and text on wide screens
                if (rememberSaveable { context.resources.configuration.smallestScreenWidthDp >= 600 }) {
                    space=9f
                    adSize=57f
                    titleTextSize=18.sp
                    adtokenTextSize=16.sp
                    titleTextSizesub=22.sp
                }



                // Handle ad loading in the background
                LaunchedEffect(Unit) {
                    loadAdInBackground(
                        adState = ad,
                        isLoadingState = isLoadingState,
                        appContext = context,
                        adHolder = adHolder,
                        context=activity
                    )
                }

                Box(
                    modifier = Modifier
                        .padding(space.dp)
                        .background(
                            color = AppTheme2.colors.backgroundColor,
                            shape = RoundedCornerShape(10.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {




                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .padding(space.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {

                        // The ad badge sits above both the native ad and the promotion card, so
                        // every card drawn here is labelled as an advertisement.
                        Image(
                            painter = rememberDrawablePainter(
                                drawable = ContextCompat.getDrawable(context, R.drawable.ic_ad_badge)
                            ),
                            contentDescription = "Advertisement",
                            modifier = Modifier.padding(bottom = space.dp).size(18.dp)
                        )

                        // Show ad if available, otherwise fallback
                        if (ad.value != null && !isLoadingState.value) {
                            renderNativeAd(ad.value!!)
                        } else {
                            // pickTool caches its first choice in PromoRegistry.selectedTool, so
                            // the same promoted app appears every time until that field is
                            // cleared.
                            renderToolCard(context,activity,PromoRegistry.pickTool(context))
                        }
                    }
                }
            }
        }

    }
    @Composable
    private fun renderNativeAd(ad: NativeAd) {

        // The factory runs when the view is first created, wrapping the given ad in a NativeAdView
        // that fills the width and takes its content's height.
        AndroidView(
            factory = { context -> createAdView(context, ad) },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        )
    }

    @Composable
    private fun renderToolCard(context: Context,activity: Activity,tool: MainViewModel) {
        // Package name shared by both click targets below.
        var target = tool.packageName

        // A tap anywhere on the card calls openApp with code 3, which adds no source name to the
        // referrer (utm_source%3DSA%26utm_campaign...). The button passes 2, so its referrer reads
        // utm_source%3DSANative%26utm_campaign...
        Column(
            Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = {
                        PromoRegistry.openApp(
                            activity,
                            3,
                            target
                        )
                    }
                ),
            verticalArrangement = Arrangement.spacedBy(space.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(tool.icon),
                    contentDescription = tool.title,
                    modifier = Modifier.size(adSize.dp)
                )

                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = space.dp),
                    verticalArrangement = Arrangement.spacedBy((space - 4).dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The title uses the same buttonText resource as the button label, so both
                    // lines show the same string.
                    Text(
                        text = stringResource(tool.buttonText),
                        color = AppTheme2.colors.titleTextColor,
                        fontSize = titleTextSize,
                        fontWeight = FontWeight.Bold,
                        style = TextStyle(
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )



                    // Install Text Logic
                    val preferTitle = tool.titlePreferTitle
                    val installText = when {
                        // A second sentence is added only for a tool whose package equals the PDF
                        // promo's package and that has a titlePreferTitle, giving "<adTokenText>.
                        // <titlePreferTitle>". In PromoRegistry only defaultTool meets both
                        // conditions; every other tool shows adTokenText alone.
                        getToolName(tool) == "com.example.promo.pdf.editor.scanner.maker.reader.merge.converter" && preferTitle != null -> {
                            "${stringResource(tool.adTokenText)}. ${stringResource(preferTitle)}"
                        }
                        else ->
                            stringResource(tool.adTokenText)
                    }

                    // Long descriptions are cut at three lines with an ellipsis, which bounds the
                    // card's height.
                    Text(
                        text = installText,
                        color = AppTheme2.colors.subTitleTextColor,
                        fontSize = adtokenTextSize,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = TextStyle(
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        ),
                    )
                }
            }

            // Call to Action Button
            Button(
                onClick = { PromoRegistry.openApp(activity, 2, target) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF01875F),
                    contentColor = Color.White
                )
            ) {
                // getString reads the same resource as the title above, through the passed context
                // rather than stringResource.
                Text(text = context.getString(tool.buttonText), color = Color.White)
            }
        }
    }

    /**
     * Supplies the package name compared in renderToolCard's PDF check.
     */
    private fun getToolName(tool: MainViewModel): String? {
        return tool.packageName
    }





    /** AdSection, for callers holding the composer by hand. */
    @JvmStatic
    fun show(context: Context, activity: Activity, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Forwards the composer and the changed flags to runtime.composeWith, together with a
        // lambda that calls AdSection with the same context and activity.
        runtime.composeWith(composer, changed) { AdSection(context, activity) }
    }

    /**
     * The small native ad's view: a NativeAdView hosting NativeAdContent2 (icon, headline, body and
     * call to action, laid out as the tool card above).
     */
    private fun createAdView(context: Context, ad: NativeAd): android.view.View =
        com.google.android.gms.ads.nativead.NativeAdView(context).also { adView ->
            adView.addView(androidx.compose.ui.platform.ComposeView(context).apply { setContent { NativeAdContent2(ad).Content(adView) } })
        }
}
