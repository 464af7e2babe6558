/*
 * Restart callback that Compose calls to recompose the banner row with the context and activity
 * captured at the first composition.
 */
package widgets

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composer
import app.util.ComposeViewHelpers
import runtime.updateChangedFlags

/** Restart lambda of the banner row ([kind] 0): recomposes ComposeViewHelpers.bannerAdSection. */
class BannerAdRestart(
    private val context: Context,
    private val activity: Activity,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        check(kind == 0) { "unknown restart $kind" }
        // "or 1" sets the lowest bit of the saved changed mask, which Compose reads as forcing the
        // recomposition.
        ComposeViewHelpers.bannerAdSection(context, activity, composer, updateChangedFlags(changed or 1))
    }
}
