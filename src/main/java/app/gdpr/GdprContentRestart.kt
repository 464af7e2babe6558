/*
 * Reruns the compact welcome layout with the arguments captured at first composition whenever
 * Compose restarts that scope.
 */
package app.gdpr

import androidx.compose.runtime.Composer
import app.ui.UiHelpers
import runtime.updateChangedFlags

/** Restart lambda of the welcome screen's compact layout, UiHelpers.ShowRatingDialogContent. */
class GdprContentRestart(
    private val isSmallScreen: Boolean,
    private val isTablet: Boolean,
    private val onAccept: () -> Unit,
    private val onPrivacy: () -> Unit,
    private val onTerms: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // The captured mask gets bit 0 set, the force flag, so the rerun is not skipped.
        UiHelpers.ShowRatingDialogContent(isSmallScreen, isTablet, onAccept, onPrivacy, onTerms, composer, updateChangedFlags(changed or 1))
    }
}
