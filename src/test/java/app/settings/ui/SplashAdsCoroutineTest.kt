/*
 * From a fresh start, accepting onboarding sets the interstitial counter to 1. Four further starts
 * then each close everything and relaunch through the splash.
 */
package app.settings.ui

import admanager.AdManager
import app.ui3.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Host

/**
 * The ad session counters: onboarding starts the interstitial's at 1 and every later start of the
 * app (the splash) advances it by one, until the interstitial's show session (5) lets it show.
 */
@RunWith(RobolectricTestRunner::class)
class SplashAdsCoroutineTest {
    @Test
    fun splashAdvancesCounterOncePerStart() {
        val host = Host()
        host.launch(host.launcherIntent())
        host.settle()
        host.click("Accept")
        host.settle()
        // Start number n must leave the counter at n, so the loop ends at 5, the show session,
        // where the session ad must become allowed.
        for (start in 2..5) {
            // Closing everything first makes each launch a new start rather than a return to an
            // open activity.
            host.closeAll()
            host.launch(host.launcherIntent())
            host.settle()
            assertEquals(start, AppPreferences.getInterAdsSessionCounter(host.app))
        }
        assertTrue(AdManager.isSessionAdAllowed(host.app))
    }
}
