/*
 * Grants all-files access on an empty storage and marks onboarding as accepted, so the Photos tile
 * runs a scan that can find nothing. The screen must show the no-data heading and the photo scan's
 * title. The qualifier fixes a 360 by 720 dp window.
 */
package app.screens

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Host

/** A photo scan that finds no duplicates ends on the no-data screen with the photo scan's title and text. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class NoDataScreenTest {
    @Test
    fun emptyPhotoScanShowsPhotosNoDataScreen() {
        val host = Host()
        host.setPref("OnBoardingAccepted", "true")
        host.allowAllFilesAccess()
        host.launch(host.launcherIntent())
        host.settle(1500)
        assertTrue(host.click("Photos"))
        // Up to 10 s is allowed for the scan to end; the screen texts go into the failure message.
        assertTrue(host.screenTexts().toString(), host.settleUntil(10000) { "No Duplicate Photos Found" in host.screenTexts() })
        assertTrue("Duplicate Photos" in host.screenTexts())
    }
}
