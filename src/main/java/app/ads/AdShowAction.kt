/*
 * Composable lambda that shows banner ads for the given activity, through ComposeViewHelpers when
 * Name is 0 and through ClickActions for any other value, with fixed change flags.
 */
package app.ads

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composer
import runtime.updateChangedFlags
import app.util.ComposeViewHelpers

class AdShowAction(
    private val context: Context,
    private val activity: Activity,
    changed: Int,
    private val Name: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, k: Int) {
        when (Name) {
            0 -> ComposeViewHelpers.showBannerAds(context, activity, composer, updateChangedFlags(577))
            else -> ClickActions.showBannerAds(context, activity, composer, updateChangedFlags(577))
        }
    }
}
