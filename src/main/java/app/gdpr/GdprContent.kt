/*
 * Renders the welcome screen's body as a composable lambda, choosing a wide or a compact layout
 * from a held landscape flag. The three click handlers are created once, remembered, and passed to
 * whichever layout is shown.
 */
package app.gdpr

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.settings.ui.ActivityContextAction
import app.ui.UiHelpers
import app.ui3.AppPreferences
import runtime.composeWith

/**
 * The welcome (GDPR) screen's body inside its gradient surface: in landscape the wide layout
 * (UiHelpers.ShowCounterCards, image beside the texts, sized by the window size class), otherwise the
 * compact column (UiHelpers.ShowRatingDialogContent). Accept completes onboarding and opens the main
 * screen; the links open the privacy policy and the terms of use. [caseId] is the call site's number.
 */
class GdprContent(
    private val isLandscape: MutableState<Any?>,
    private val titleSize: MutableState<Any?>,
    private val bodySize: MutableState<Any?>,
    private val isSmallScreen: Boolean,
    private val isTablet: Boolean,
    private val context: Context,
    private val prefs: AppPreferences,
    private val activity: Activity?,
    private val caseId: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed are 2 and the composer may skip, this group is skipped
        // and nothing is recomposed.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composeWith(composer, 0) {
            // Remembered on the preferences, context and activity, so the handler is rebuilt only
            // when one of these changes, not on every recomposition.
            val onAccept = remember(prefs, context, activity) { ActivityContextAction(context, prefs, activity, caseId) }
            val onPrivacy = remember(context) { ClickAction(context, 0) }
            val onTerms = remember(context) { ClickAction(context, 1) }
            // isLandscape must hold a Boolean; any other value fails the cast.
            if (isLandscape.value as Boolean) {
                UiHelpers.ShowCounterCards(titleSize, bodySize, onAccept, onPrivacy, onTerms, currentComposer, 54)
            } else {
                UiHelpers.ShowRatingDialogContent(isSmallScreen, isTablet, onAccept, onPrivacy, onTerms, currentComposer, 0)
            }
        }
    }
}
