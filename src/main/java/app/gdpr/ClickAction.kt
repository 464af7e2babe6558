/*
 * Opens one of two policy pages for the welcome screen's links, chosen by a number fixed at
 * construction.
 */
package app.gdpr

import android.content.Context
import app.ui.UiHelpers

/**
 * A click on one of the welcome (GDPR) screen's policy links: kind 0 opens the privacy policy,
 * any other kind the terms of use (both debounced and logged by UiHelpers).
 */
class ClickAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Only 0 selects the privacy policy; any other kind falls through to the terms.
        if (kind == 0) {
            UiHelpers.onPrivacyPolicyClicked(context)
        } else {
            UiHelpers.onTermsClicked(context)
        }
    }
}
