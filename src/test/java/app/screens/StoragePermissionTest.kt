/*
 * Opens home without storage access, so the Photos tile shows the permission dialog and no scan
 * runs. The Storage Access switch must fire the all-files-access settings intent. Access is then
 * granted as if on that page, and OK closes the dialog activity with result 113. A second tap on
 * Photos must then start a scan, or complete one, within 5 s.
 */
package app.screens

import android.provider.Settings
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Host

/**
 * A scan tile without storage access shows the Android 13+ permission dialog (full screen) instead
 * of scanning; its storage switch opens the all-files-access page, its OK closes it with result 113
 * for the home screen, and once access is allowed the tile scans.
 */
@RunWith(RobolectricTestRunner::class)
class StoragePermissionTest {
    @Test
    fun grantingStorageAccessLetsTheScanStart() {
        val host = Host()
        host.setPref("OnBoardingAccepted", "true")
        host.launch(host.launcherIntent())
        host.settle(1500)
        assertTrue(host.click("Photos"))
        host.settle()
        assertTrue("Permission Required" in host.screenTexts())
        assertFalse(ImageScanService.isScanning.value)

        assertTrue(host.click("Storage Access"))
        host.settle()
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, host.firedIntents.last().action)
        host.allowAllFilesAccess()
        host.settle()
        // The dialog activity is kept before OK is tapped, because OK finishes it and its result
        // code is read afterwards.
        val dialogs = host.top!!
        assertTrue(host.click("OK"))
        host.settle()
        assertEquals(113, shadowOf(dialogs).resultCode)
        assertTrue(host.click("Photos"))
        // A scan of empty storage can end before the running flag is ever seen, so the end text
        // also counts.
        assertTrue(host.settleUntil(5000) { ImageScanService.isScanning.value || "Scan completed" in host.screenTexts() })
    }
}
