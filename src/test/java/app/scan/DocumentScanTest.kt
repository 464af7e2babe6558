/*
 * Writes two PDFs with equal bytes in different folders, and a third of the same length with other
 * bytes. It runs the Documents tile and keeps only the .pdf names on screen. Both report.pdf
 * entries must be listed and other.pdf must be absent.
 */
package app.scan

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The duplicate-document scan (tile "Documents"): identical PDFs form one group; a PDF of the same size and other content stays out. */
@RunWith(RobolectricTestRunner::class)
class DocumentScanTest {
    private val run = ScanRun()

    @Test
    fun groupsIdenticalPdfsOnly() {
        run.put("Documents/report.pdf", "%PDF-1.4 one".toByteArray())
        run.put("Download/report.pdf", "%PDF-1.4 one".toByteArray())
        run.put("Documents/other.pdf", "%PDF-1.4 two".toByteArray())
        assertEquals(listOf("report.pdf", "report.pdf"), run.scan("Documents").filter { it.endsWith(".pdf") })
    }
}
