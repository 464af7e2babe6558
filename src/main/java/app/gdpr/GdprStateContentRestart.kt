/*
 * Reruns the wide welcome layout when Compose restarts its scope, passing back the same size
 * states and click actions, so sizes already written to those states carry over.
 */
package app.gdpr

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.UiHelpers
import runtime.updateChangedFlags

/** Restart lambda of the welcome screen's wide layout, UiHelpers.ShowCounterCards. */
class GdprStateContentRestart(
    private val titleSize: MutableState<Any?>,
    private val bodySize: MutableState<Any?>,
    private val onAccept: AcceptClickAction,
    private val onPrivacy: ClickAction,
    private val onTerms: ClickAction,
    private val changed: Int,
    private val caseId: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // Bit 0 forces the rerun.
        UiHelpers.ShowCounterCards(titleSize, bodySize, onAccept, onPrivacy, onTerms, composer, updateChangedFlags(changed or 1))
    }
}
