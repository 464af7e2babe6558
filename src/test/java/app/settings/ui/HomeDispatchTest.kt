/*
 * With onboarding accepted and all-files access granted, home must show all nine tiles and a
 * storage line such as "12 GB / 64 GB". Tapping Photos must then reach the photo no-data screen
 * within 10 s, because the storage holds nothing.
 */
package app.settings.ui

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Host

/**
 * The home dashboard through the app's navigation graph: it shows its nine scan options and the
 * storage figures, and the photos tile (storage access granted) opens the photo scan, which on an
 * empty storage ends on the photo no-data screen.
 */
@RunWith(RobolectricTestRunner::class)
class HomeDispatchTest {
    @Test
    fun photosTileOpensThePhotoScan() {
        val host = Host()
        host.setPref("OnBoardingAccepted", "true")
        host.allowAllFilesAccess()
        host.launch(host.launcherIntent())
        host.settle(1500)
        val home = host.screenTexts()
        val tiles = listOf("Photos", "Audios", "Videos", "Documents", "Others", "Blurry", "Similar", "Thumbnails", "Folder Scan")
        // The regex requires whole numbers on both sides of the slash.
        assertTrue(home.toString(), home.containsAll(tiles) && home.any { it.matches(Regex("\\d+ GB / \\d+ GB")) })

        assertTrue(host.click("Photos"))
        assertTrue(host.settleUntil(10000) { "No Duplicate Photos Found" in host.screenTexts() })
    }
}
