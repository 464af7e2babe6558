/*
 * With onboarding accepted and session interstitials stopped by preference, back is pressed three
 * times on home, and the gap between presses decides whether the app leaves.
 */
package app.screens

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import start.Host

/** Back on home (session interstitials stopped): the first press warns, a second one within 2 s leaves. */
@RunWith(RobolectricTestRunner::class)
class HomeExitTest {
    @Test
    fun secondBackWithinTwoSecondsLeaves() {
        val host = Host()
        host.setPref("OnBoardingAccepted", "true")
        host.setPref("isStopInterSessionAds", "true")
        host.launch(host.launcherIntent())
        host.settle(1500)

        host.back()
        // The 2100 ms wait passes the 2 s window, so the next press counts as a new first press
        // and the app stays open.
        host.settle(2100)
        assertEquals("Tap again to exit", ShadowToast.getTextOfLatestToast())
        host.back()
        host.settle(500)
        assertFalse(host.top!!.isFinishing)
        // This press comes 500 ms after the previous one, inside the window, so the app closes.
        host.back()
        host.settle(500)
        assertTrue(host.stack.isEmpty())
    }
}
