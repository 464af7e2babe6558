/*
 * A restart lambda for the ad dialog content: when the runtime asks for recomposition, it calls
 * ComposeViewHelpers.adDialogContent again with the captured arguments.
 */
package dialogs

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composer
import app.util.ComposeViewHelpers
import runtime.updateChangedFlags
import theme.AppColors

/** Restart lambda of the ad dialog's content: recomposes ComposeViewHelpers.adDialogContent with the same defaults. */
class AdDialogContentRestart(
    private val setShowDialog: (Boolean) -> Unit,
    private val isTablet: Boolean,
    private val showAd: Boolean,
    private val colors: AppColors,
    private val context: Context,
    private val activity: Activity,
    private val isLandscape: Boolean,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // changed or 1 sets the force bit, and updateChangedFlags then adjusts the flags for the
        // restart. defaults is passed through unchanged.
        ComposeViewHelpers.adDialogContent(
            setShowDialog, isTablet, showAd, colors, context, activity, isLandscape, composer,
            updateChangedFlags(changed or 1), defaults
        )
    }
}
