/*
 * Opens settings from a fresh start and taps Usage tips. The page counts as open once its first
 * question is on screen.
 */
package app.settings

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Host

/** The usage tips page opens from the settings route; one class each: the click debounce outlives a test in the same process. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class UsageTipsTest {
    private val host = Host()

    /**
     * Follows the same steps as the other settings tests: launch, accept onboarding, wait, then
     * tap the settings icon.
     */
    private fun openSettings() {
        host.launch(host.launcherIntent())
        host.settle(1500)
        host.click("Accept")
        host.settle(2000)
        assertTrue(host.click("[icon] Settings"))
        host.settle()
    }

    @Test
    fun usageTipsOpenFromSettings() {
        openSettings()
        host.click("Usage tips")
        host.settle()
        assertTrue("How do I find duplicate photos?" in host.screenTexts())
    }
}
