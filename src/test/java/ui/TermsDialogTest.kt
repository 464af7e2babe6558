/*
 * Withdraws consent by writing TermsAndPrivacy as false through Host.setPref, then opens
 * FullScreenDialogsActivity in terms mode. It checks that I Agree makes AppPreferences report
 * consent, and that Close finishes the activity with result code 113.
 */
package ui

import android.content.Intent
import app.settings.ui.DialogType
import app.ui3.AppPreferences
import com.briletia.duplicate.similar.files.photo.finder.cleaner.FullScreenDialogsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.Host

/**
 * The terms and privacy dialog: "I Agree" stores the consent (TermsAndPrivacy) a user had withdrawn,
 * and its close button ends the full-screen activity with result 113 for the screen that opened it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class TermsDialogTest {
    @Test
    fun agreeStoresConsent() {
        val host = Host()
        // setPref stores "false" as a boolean, not a string.
        host.setPref("TermsAndPrivacy", "false")
        FullScreenDialogsActivity.dialogType = DialogType.TERMS_AND_PRIVACY
        host.launch(Intent(host.app, FullScreenDialogsActivity::class.java))
        host.settle()
        // Kept before Close because the host drops a finishing top activity from its stack on the
        // next settle.
        val dialogs = host.top!!
        assertFalse(AppPreferences.isTermsAndPrivacy(host.app))
        assertTrue(host.screenTexts().toString(), host.click("I Agree"))
        host.settle()
        assertTrue(AppPreferences.isTermsAndPrivacy(host.app))
        assertTrue(host.click("Close"))
        host.settle()
        assertTrue(dialogs.isFinishing)
        assertEquals(113, shadowOf(dialogs).resultCode)
    }
}
