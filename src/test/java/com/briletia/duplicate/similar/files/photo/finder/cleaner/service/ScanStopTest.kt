/*
 * Uses ImageScanServiceTest's helpers to start a photo scan over one duplicate pair, then taps
 * Cancel while the scan runs. After three seconds it expects the home screen with "Folder Scan"
 * showing, no result names, and ImageScanService no longer scanning.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner.service

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Host

/** The scan screen's stop button during a photo scan: the scan ends and the home screen shows again. */
@RunWith(RobolectricTestRunner::class)
class ScanStopTest {
    @Test
    fun stopReturnsHome() {
        val host = Host()
        // A real duplicate pair gives the scan work to do, so it is still running when Cancel is
        // tapped.
        val same = ByteArray(3000) { (it * 7).toByte() }
        ImageScanServiceTest().put(host, "DCIM/Camera/sunset.png", same)
        ImageScanServiceTest().put(host, "Pictures/sunset.png", same)
        ImageScanServiceTest().startPhotoScan(host)
        assertTrue(host.click("Cancel"))
        host.settle(3000)
        val texts = host.screenTexts()
        assertTrue(texts.toString(), "Folder Scan" in texts && texts.none { it.endsWith("sunset.png") })
        assertTrue(!ImageScanService.isScanning.value)
    }
}
