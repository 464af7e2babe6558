/*
 * Recomposes the welcome screen's content when its scope is invalidated.
 */
package app.gdpr

import androidx.compose.runtime.Composer
import app.ui.UiHelpers
import runtime.updateChangedFlags

/** Restart lambda of the welcome (GDPR) screen, UiHelpers.ShowMainScreenContent. */
class GdprRestart(private val flags: Int, private val caseId: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 0 of the stored mask marks the rerun as forced.
        UiHelpers.ShowMainScreenContent(updateChangedFlags(flags or 1), composer)
    }
}
