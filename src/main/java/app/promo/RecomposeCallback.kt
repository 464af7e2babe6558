/*
 * Restart lambda that Compose calls to recompose one of two dialog composables, using the
 * arguments captured at the first composition.
 */
package app.promo

import android.app.Activity
import androidx.compose.runtime.Composer
import app.ads.AppDataHolder
import app.ui.UiHelpers
import app.viewmodel.LikeUsViewModel
import runtime.updateChangedFlags

/**
 * Restart lambda of two UiHelpers composables, which re-runs the one [kind] names with the
 * captured arguments and the caller's [changed] flags (bit 0 set, so it recomposes): 3 is
 * ShowMainDialog(activity, view model) and 6 ShowDismissableAppDataDialog(app data, dismiss action).
 */
class RecomposeCallback(
    private val first: Any?,
    private val changed: Int,
    private val kind: Int,
    private val second: Any?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // Setting bit 0 forces the restarted call to recompose; the flags are then adjusted by
        // updateChangedFlags, and the incoming int is ignored.
        val flags = updateChangedFlags(changed or 1)
        when (kind) {
            // Only kind 3 chooses the main dialog; every other value, including 6, shows the
            // dismissable app-data dialog.
            3 -> UiHelpers.ShowMainDialog(first as Activity, second as LikeUsViewModel, composer, flags)
            else -> UiHelpers.ShowDismissableAppDataDialog(
                first as AppDataHolder, runtime.uncheckedCast<(Any?) -> Any?>(second), composer, flags,
            )
        }
    }
}
