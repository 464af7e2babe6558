/*
 * Adapts a plain dismiss callback to the dialog's show callback, so only a request to hide (show
 * false) runs onDismiss, and a null composer throws at the !!.
 */
package app.settings

import androidx.compose.runtime.Composer
import app.util.ComposeViewHelpers

/**
 * The terms and privacy dialog (ComposeViewHelpers.termsPrivacyDialog) for code that holds the
 * composer by hand; [onDismiss] runs when the dialog asks to be hidden.
 */
fun TermsDialog(onDismiss: () -> Unit, composer: Composer?, changed: Int) {
    ComposeViewHelpers.termsPrivacyDialog({ show -> if (!show) onDismiss() }, composer!!, changed)
}
