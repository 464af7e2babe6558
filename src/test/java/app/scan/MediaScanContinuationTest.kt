/*
 * Writes one 4000-byte pattern to a music folder and to a download folder, and expects the Audios
 * scan to list song.mp3 twice.
 */
package app.scan

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The duplicate-audio scan (tile "Audios"): two identical audio files form one group. */
@RunWith(RobolectricTestRunner::class)
class MediaScanContinuationTest {
    private val run = ScanRun()

    @Test
    fun groupsIdenticalAudios() {
        // Each byte is its index times three, truncated to a byte, so the content varies rather
        // than being one repeated value.
        val song = ByteArray(4000) { (it * 3).toByte() }
        run.put("Music/song.mp3", song)
        run.put("Download/song.mp3", song)
        assertEquals(2, run.scan("Audios").count { it == "song.mp3" })
    }
}
