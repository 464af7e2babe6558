/*
 * Three small callables used by the native ad views. One is a composable label for the
 * call-to-action button. One is a click that forwards to the ad view's call-to-action view. One is
 * a wrapper that runs another composable block.
 */
package app.ads

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.google.android.gms.ads.nativead.NativeAd
import runtime.composeWith

/** The native ad's call-to-action button label (case 0, the only one): its text in white. */
class AdContent(private val ad: NativeAd, private val case: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // When the masked changed bits equal 16 and the composer can skip, the group is skipped
        // and the earlier output stays.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // A null call-to-action text shows as an empty label.
        composeWith(composer, 0) { Text(text = ad.callToAction ?: "", color = Color.White) }
    }
}

/** The native ad's call-to-action click (case 5): forwarded to the ad view's call-to-action view. */
class AdAction(private val adView: com.google.android.gms.ads.nativead.NativeAdView, private val case: Int) : () -> Unit {
    override fun invoke() {
        // Nothing happens when the ad view has no call-to-action view.
        adView.callToActionView?.performClick()
    }
}

/** A native ad asset's content (case 0): runs the wrapped composable lambda in the asset's ComposeView. */
class ComposeBlockFunction(private val block: e0.c_2, private val case: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The block is run with changed bits 0 unless this group is skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        block.invoke(composer, 0)
    }
}
