/*
 * Writes the same 2000 bytes to a movies folder and a download folder and runs the Videos tile.
 * The result must list clip.mp4 twice and show a selection summary.
 */
package app.scan

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The duplicate-video scan (tile "Videos"): two identical videos form one group, its copy preselected for Delete. */
@RunWith(RobolectricTestRunner::class)
class VideoScanCoroutineTest {
    private val run = ScanRun()

    @Test
    fun groupsIdenticalVideos() {
        val clip = ByteArray(2000) { (it * 5).toByte() }
        run.put("Movies/clip.mp4", clip)
        run.put("Download/clip.mp4", clip)
        val texts = run.scan("Videos")
        assertEquals(2, texts.count { it == "clip.mp4" })
        // Exactly one of the two copies is preselected, so the summary must begin with one file
        // selected.
        assertTrue(texts.toString(), texts.any { it.startsWith("( 1 files selected") })
    }
}
