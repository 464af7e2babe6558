/*
 * Reaches settings from a fresh start by accepting onboarding and tapping the settings icon. It
 * picks Español in the language list and confirms. The stored choice must be es, and the settings
 * screen shown afterwards must carry Spanish labels.
 */
package app.settings

import app.ui3.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Host

/** Choosing another language from settings and confirming comes back to settings in that language; one class each: the click debounce outlives a test in the same process. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class LanguageChoiceTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own Host.
     */
    private val host = Host()

    private fun openSettings() {
        host.launch(host.launcherIntent())
        host.settle(1500)
        host.click("Accept")
        // Two seconds after Accept let the main screen settle before the settings icon is looked
        // for.
        host.settle(2000)
        // Icon buttons appear in the screen texts with an "[icon] " prefix.
        assertTrue(host.click("[icon] Settings"))
        host.settle()
    }

    @Test
    fun chosenLanguageReturnsToSettingsTranslated() {
        openSettings()
        host.click("Language")
        host.settle()
        host.click("Español")
        host.click("OK")
        // 1.5 s gives the screen time to come back in the new language before it is read.
        host.settle(1500)
        assertEquals("es", AppPreferences.getSelectLanguage(host.app))
        assertTrue(host.screenTexts().containsAll(listOf("Idioma", "Español", "Papelera")))
    }
}
