/*
 * Without storage access, the Photos tile opens the permission dialog. The test taps its
 * Notifications switch three times: two taps are denied and the third must leave the app.
 */
package app.screens

import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Host

/**
 * The notification switch of the permission dialog asks again after a plain denial, and after a
 * permanent one ("don't ask again") sends the next tap to the app's settings page.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest {
    @Test
    fun permanentDenialSendsToSettings() {
        val host = Host()
        host.setPref("OnBoardingAccepted", "true")
        host.launch(host.launcherIntent())
        host.settle(1500)
        assertTrue(host.click("Photos"))
        host.settle()
        // The first denial answers with rationale true, a plain denial that allows asking again.
        // The second answers with false, which the app takes as permanent. Each tap must request
        // only the notification permission.
        for (rationale in listOf(true, false)) {
            assertTrue(host.click("Notifications"))
            host.settle()
            assertEquals("android.permission.POST_NOTIFICATIONS", host.answerPermissions(false, rationale)?.single())
            host.settle()
        }
        // Intents fired so far are counted, so only the one from the third tap is checked.
        val fired = host.firedIntents.size
        assertTrue(host.click("Notifications"))
        host.settle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, host.firedIntents.drop(fired).single().action)
    }
}
