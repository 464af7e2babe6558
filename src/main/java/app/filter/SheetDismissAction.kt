/*
 * Wraps one of three composable dialog functions as a Function2<Composer, Int, Unit>, so it can be
 * passed where composable content is expected. The type fixed at construction chooses
 * UiHelpers.ShowTermsDialog for 0, ComposeViewHelpers.showDismissableDialog for 1, and a third
 * function for any other value. All three receive the same preferences, view model and click
 * callback.
 */
package app.filter

import androidx.compose.runtime.Composer
import runtime.updateChangedFlags
import app.media2.MainViewModel
import app.ui.UiHelpers
import app.ui3.AppPreferences
import app.util.ComposeViewHelpers

class SheetDismissAction(
    private val context: AppPreferences,
    private val viewModel: MainViewModel,
    private val onClick: () -> Unit,
    // not read
    changed: Int,
    private val type: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The incoming p2 is ignored; every branch passes the caller's composer and the fixed
        // value updateChangedFlags(457).
        when (type) {
            0 -> UiHelpers.ShowTermsDialog(
                context,
                viewModel,
                onClick,
                p1,
                updateChangedFlags(457)
            )

            1 -> ComposeViewHelpers.showDismissableDialog(
                context,
                viewModel,
                onClick,
                p1,
                updateChangedFlags(457)
            )

            else -> com.bumptech.glide.d_2.o(
                context,
                viewModel,
                onClick,
                p1,
                updateChangedFlags(457)
            )
        }
    }
}
