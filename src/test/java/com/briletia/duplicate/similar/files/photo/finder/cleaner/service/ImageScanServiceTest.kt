/*
 * Runs the duplicate-photo scan as a user would on a fresh Host. It launches the app, accepts the
 * first screen, grants all-files access and taps Photos. It then waits for ImageScanService to
 * start, and later to finish with its Cancel button gone. put and startPhotoScan are internal so
 * ScanStopTest can reuse them. Screen texts lose their "[icon] " prefix, so image descriptions and
 * labels compare alike.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner.service

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Host

/**
 * The duplicate-photo scan as the "Photos" tile runs it: the scan screen binds ImageScanService,
 * the connection starts ScanImagesJob in it, and the result screen lists only the byte-identical
 * copies (same name, size and content) as one group with the second copy preselected; photos of
 * the same name and size but other content stay out. Without copies the scan ends on no-data.
 */
@RunWith(RobolectricTestRunner::class)
class ImageScanServiceTest {
    /**
     * Creates the parent folders under the host's shared storage before writing.
     */
    internal fun put(host: Host, path: String, bytes: ByteArray) =
        File(host.storage, path).apply { parentFile!!.mkdirs() }.writeBytes(bytes)

    internal fun startPhotoScan(host: Host) {
        host.launch(host.launcherIntent())
        host.settle()
        host.click("Accept")
        host.allowAllFilesAccess()
        host.settle()
        assertTrue(host.click("Photos"))
        // The result is not checked; a scan that never starts shows up as a timeout in the later
        // wait.
        host.settleUntil { ImageScanService.isScanning.value }
    }

    private fun scanPhotos(host: Host): List<String> {
        startPhotoScan(host)
        // The service flag alone is not enough: the scan screen must also be gone before the
        // results are read.
        host.settleUntil { !ImageScanService.isScanning.value && "Cancel" !in host.screenTexts() }
        host.settle()
        return host.screenTexts().map { it.removePrefix("[icon] ") }
    }

    @Test
    fun groupsIdenticalPhotosOnly() {
        val host = Host()
        // Only the sunset pair matches in name, size and content. The beach pair matches in name
        // and size only, and other.png has no partner.
        val same = ByteArray(3000) { (it * 7).toByte() }
        put(host, "DCIM/Camera/sunset.png", same)
        put(host, "Pictures/sunset.png", same)
        put(host, "DCIM/Camera/beach.png", ByteArray(3000) { 1 })
        put(host, "Pictures/beach.png", ByteArray(3000) { 2 })
        put(host, "DCIM/Camera/other.png", ByteArray(900) { 3 })
        val texts = scanPhotos(host)
        // Each of the two copies shows its picture and its name.
        assertEquals(List(4) { "sunset.png" }, texts.filter { it.endsWith(".png") })
        assertTrue(texts.toString(), texts.any { it.contains("1 files selected") })
        assertTrue(host.notifications().isNotEmpty())
    }

    @Test
    fun noCopiesEndsOnNoData() {
        val host = Host()
        put(host, "DCIM/Camera/a.png", ByteArray(3000) { 1 })
        put(host, "DCIM/Camera/b.png", ByteArray(3000) { 2 })
        val texts = scanPhotos(host)
        assertTrue(texts.toString(), texts.contains("No Duplicate Photos Found"))
    }
}
