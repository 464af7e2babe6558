/*
 * Marks onboarding as accepted so that home opens directly, then presses back once and expects a
 * prompt with Cancel. Tapping Close must finish every activity.
 */
package app.screens

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Host

/** Back on home while session interstitials run: the exit prompt shows, and its Close leaves the app. */
@RunWith(RobolectricTestRunner::class)
class HomeExitPromptTest {
    @Test
    fun backShowsExitPromptAndCloseLeaves() {
        val host = Host()
        host.setPref("OnBoardingAccepted", "true")
        host.launch(host.launcherIntent())
        host.settle(1500)

        host.back()
        host.settle(500)
        assertTrue(host.screenTexts().contains("Cancel"))
        assertTrue(host.click("Close"))
        host.settle(500)
        // An empty stack means no activity of the app remains open.
        assertTrue(host.stack.isEmpty())
    }
}
