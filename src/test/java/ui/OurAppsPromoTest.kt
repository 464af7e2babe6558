/*
 * Opens FullScreenDialogsActivity in more-apps mode, which is set through its static dialogType
 * before launch. It checks the five promoted names, taps Install Now and then INSTALL, and expects
 * one ACTION_VIEW market intent. Host records that intent in firedIntents because no activity in
 * the app resolves it.
 */
package ui

import android.content.Intent
import app.settings.ui.DialogType
import com.briletia.duplicate.similar.files.photo.finder.cleaner.FullScreenDialogsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Host

/**
 * "Our apps" (settings' more-apps entry) lists the promoted apps, each card under its own app's name; Install on one
 * that is not installed opens its store page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class OurAppsPromoTest {
    @Test
    fun installOpensStorePage() {
        val host = Host()
        FullScreenDialogsActivity.dialogType = DialogType.MORE_APPS
        host.launch(Intent(host.app, FullScreenDialogsActivity::class.java))
        host.settle()
        assertTrue(host.screenTexts().containsAll(listOf("PDF Scanner", "Phone Cleaner", "Flashlight", "QR Scanner", "Calculator")))
        assertTrue(host.click("Install Now"))
        host.settle()
        assertTrue(host.click("INSTALL"))
        host.settle()
        // single() fails if no intent, or more than one, left the app.
        val store = host.firedIntents.single()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.startsWith("market://details?id=com.example.promo.pdf"))
    }
}
