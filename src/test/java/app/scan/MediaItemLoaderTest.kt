/*
 * Places the same four bytes in a media documents folder and in its Sent subfolder, runs the
 * Others tile, and expects both a.pdf entries in the listing.
 */
package app.scan

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The other-media scan (tile "Others"): identical files in WhatsApp's media folders form one group. */
@RunWith(RobolectricTestRunner::class)
class MediaItemLoaderTest {
    private val run = ScanRun()

    @Test
    fun groupsIdenticalWhatsAppFiles() {
        run.put("WhatsApp/Media/WhatsApp Documents/a.pdf", "same".toByteArray())
        run.put("WhatsApp/Media/WhatsApp Documents/Sent/a.pdf", "same".toByteArray())
        assertEquals(listOf("a.pdf", "a.pdf"), run.scan("Others").filter { it.endsWith(".pdf") })
    }
}
