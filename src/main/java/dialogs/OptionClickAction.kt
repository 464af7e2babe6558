/*
 * Handles a tap on one of the terms dialog's consent options. The agree option logs the tap,
 * stores consent and marks the row selected. Any other option logs the disagree tap and raises the
 * confirmation state, leaving the selection as it was.
 */
package dialogs

import W.W_2
import android.content.Context
import app.ui3.AppPreferences
import app.ui3.AppUtils
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * A row of the terms dialog's consent options ([kind] 0): "I Agree" (string R.string.i_agree) stores the
 * consent (TermsAndPrivacy true) and selects the row; any other option asks first, by opening the
 * data-deletion confirmation ([showDialog]), whose OK withdraws the consent.
 */
class OptionClickAction(
    private val setSelected: (Any?) -> Unit,
    private val option: String,
    private val context: Context,
    private val preferences: AppPreferences,
    private val showDialog: W_2,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        check(kind == 0) { "unknown option action $kind" }
        // The check compares against the localized label, so the option text must exactly match
        // the current R.string.i_agree string.
        if (option == context.getString(R.string.i_agree)) {
            AppUtils.logAnalyticsEvent(context, "TermsPrivacy_Agree_Click", null)
            // Consent is saved before the row is selected.
            preferences.setTermsAndPrivacy(context, true)
            setSelected(option)
        } else {
            AppUtils.logAnalyticsEvent(context, "TermsPrivacy_Disagree_Click", null)
            // This only raises the state; the selection stays unchanged until the confirmation
            // decides.
            showDialog.value = true
        }
    }
}
