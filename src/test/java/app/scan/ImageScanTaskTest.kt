package app.scan

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The thumbnail scan (tile "Thumbnails"): the files inside a .thumbnails folder of the shared storage are listed, others not. */
@RunWith(RobolectricTestRunner::class)
class ImageScanTaskTest {
    private val run = ScanRun()

    @Test
    fun listsTheCacheFiles() {
        run.put("DCIM/.thumbnails/t1.jpg", ByteArray(300) { 1 })
        run.put("DCIM/Camera/kept.jpg", ByteArray(300) { 2 })
        assertEquals(listOf("t1.jpg"), run.scan("Thumbnails").filter { it.endsWith(".jpg") })
    }
}
