/*
 * Hosts native-ad Compose content inside platform views. NativeAdViewHost makes one NativeAdView
 * and passes that same view to its content. Each NativeAdAssetView inside that content puts one
 * asset in its own ComposeView and hands it to a binder, which registers it on that NativeAdView.
 */
package app.ads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.settings.ui.DispatchingLambda
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * A native ad's platform NativeAdView hosting Compose [content]: the content gets the view, so
 * its asset wrappers can register themselves on it.
 */
@Composable
fun NativeAdViewHost(modifier: Modifier?, content: @Composable (NativeAdView) -> Unit) {
    val context = LocalContext.current
    // remember keeps one NativeAdView across recompositions, so the view the content receives is
    // the one AndroidView shows.
    val adView = remember { NativeAdView(context) }
    AndroidView(
        factory = {
            adView.apply {
                // The factory runs once per AndroidView, and the ComposeView added here renders
                // content with the very adView it is a child of.
                addView(ComposeView(it).apply { setContent { content(adView) } })
            }
        },
        modifier = modifier ?: Modifier,
    )
}

/**
 * One asset of a native ad (icon, headline, body, call to action) in its own ComposeView, which
 * [binder] registers on the NativeAdView under the asset's role (DispatchingLambda case 1 sets the
 * content, then runs the binder).
 */
@Composable
fun NativeAdAssetView(modifier: Modifier, binder: (ComposeView) -> Unit, content: @Composable () -> Unit) {
    // The block is remembered per content instance, so recompositions with the same content reuse
    // it.
    val block = remember(content) { e0.c_2(-1706617283, content, true) }
    // update runs after the factory and can run again on later recompositions, so the binder may
    // be called more than once on the same ComposeView.
    AndroidView(
        factory = { ComposeView(it) },
        modifier = modifier,
        update = { view -> DispatchingLambda(1, binder, block).invoke(view) },
    )
}
