/*
 * Opens settings as a user would from a fresh start, checks the listed entries, and taps Theme
 * once. That single tap must be enough to store the dark theme preference.
 */
package app.settings

import app.ui3.AppPreferences
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Host

/** The settings route as the user reaches it from home: its entries, and the theme switch storing the dark theme; one class each: the click debounce outlives a test in the same process. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class SettingsThemeTest {
    private val host = Host()

    private fun openSettings() {
        host.launch(host.launcherIntent())
        host.settle(1500)
        host.click("Accept")
        host.settle(2000)
        assertTrue(host.click("[icon] Settings"))
        host.settle()
    }

    @Test
    fun themeSwitchStoresDarkTheme() {
        openSettings()
        val texts = host.screenTexts()
        // The failure message carries every text then on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Usage tips", "Privacy Policy", "Trash", "Language", "Share", "Rate Us")))
        host.click("Theme")
        host.settle()
        assertTrue(AppPreferences.isDarkThemePref(host.app))
    }
}
