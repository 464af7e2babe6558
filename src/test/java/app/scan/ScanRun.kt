/*
 * Gives each scan test its own Host, writes files into its shared storage, and builds PNG images
 * from a grey-level function. scan() drives the app in a fixed order: launch, accept onboarding,
 * grant all-files access, and tap the tile. It then waits for the scan service to start, and then
 * to stop with no Cancel button left, before reading the screen.
 */
package app.scan

import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.util.zip.CRC32
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import org.junit.Assert.assertTrue
import start.Host

/** Test files for the scans, and a scan run as the user starts it from its home tile. */
class ScanRun {
    val host = Host()

    /**
     * Missing parent folders are created first; an existing file at the path is overwritten.
     */
    fun put(path: String, bytes: ByteArray) =
        File(host.storage, path).apply { parentFile!!.mkdirs() }.writeBytes(bytes)

    /** An uncompressed 128×128 PNG of grey levels (about 49 kB, above the image scans' 45000-byte floor). */
    fun png(grey: (Int, Int) -> Int): ByteArray {
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        // Each chunk is written as body length, type, body and a CRC32 over type plus body, all
        // big-endian as DataOutputStream writes them.
        fun chunk(type: String, body: ByteArray) {
            val crc = CRC32().apply { update(type.toByteArray()); update(body) }
            data.writeInt(body.size); data.write(type.toByteArray()); data.write(body); data.writeInt(crc.value.toInt())
        }
        data.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        // The header sets 128 by 128 pixels, 8 bits per sample and RGB colour, as the PNG standard
        // lays out those fields.
        chunk("IHDR", ByteArrayOutputStream().also { DataOutputStream(it).run { writeInt(128); writeInt(128); write(byteArrayOf(8, 2, 0, 0, 0)) } }.toByteArray())
        val raw = ByteArrayOutputStream()
        // Deflater level 0 stores without compressing, so each of the 128 rows is a filter byte 0
        // plus 384 sample bytes, about 49 kB in all. write(int) keeps only the low byte, so grey
        // values must stay within 0..255.
        DeflaterOutputStream(raw, Deflater(0)).use { z -> for (y in 0 until 128) { z.write(0); for (x in 0 until 128) repeat(3) { z.write(grey(x, y)) } } }
        chunk("IDAT", raw.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    /** Opens the app, taps [tile], waits for the scan to end and returns the texts then on screen. */
    fun scan(tile: String): List<String> {
        host.launch(host.launcherIntent())
        host.settle()
        host.click("Accept")
        host.allowAllFilesAccess()
        host.settle()
        assertTrue(host.click(tile))
        // Waiting for the start first keeps the next wait from passing before the service has
        // begun.
        host.settleUntil { ImageScanService.isScanning.value }
        host.settleUntil { !ImageScanService.isScanning.value && "Cancel" !in host.screenTexts() }
        host.settle()
        // Icon labels carry an "[icon] " prefix, which is stripped so tests compare plain file
        // names.
        return host.screenTexts().map { it.removePrefix("[icon] ") }
    }
}
