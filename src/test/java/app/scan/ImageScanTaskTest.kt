/*
 * Puts two 300-byte files under DCIM, one inside a .thumbnails folder and one in Camera. The
 * Thumbnails scan must list only the first and count it in its total line.
 */
package app.scan

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The thumbnail scan (tile "Thumbnails"): the files inside a .thumbnails folder of the shared storage are listed, others
 * not, under their count and size (TitleComposable).
 */
@RunWith(RobolectricTestRunner::class)
class ImageScanTaskTest {
    private val run = ScanRun()

    @Test
    fun listsTheCacheFiles() {
        run.put("DCIM/.thumbnails/t1.jpg", ByteArray(300) { 1 })
        run.put("DCIM/Camera/kept.jpg", ByteArray(300) { 2 })
        val texts = run.scan("Thumbnails")
        assertEquals(listOf("t1.jpg"), texts.filter { it.endsWith(".jpg") })
        // The total line must count one file of 300 bytes; the full screen text goes into the
        // failure message.
        assertTrue(texts.toString(), "Total 1 · 300 B" in texts)
    }
}
