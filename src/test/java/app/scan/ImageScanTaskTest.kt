package app.scan

import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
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
        assertTrue(texts.toString(), "Total 1 · 300 B" in texts)
    }

    /** The scan's first phase counts every file below the folder, those in sub-folders of sub-folders too. */
    @Test
    fun countsTheFilesOfEverySubFolder() {
        val root = Files.createTempDirectory("count").toFile()
        listOf("a.jpg", "DCIM/b.jpg", "DCIM/Camera/c.jpg", "DCIM/Camera/d.jpg").forEach {
            File(root, it).apply { parentFile!!.mkdirs() }.writeText("x")
        }
        assertEquals(4, runBlocking { CountFilesCoroutine(MutableStateFlow(0), ImageScanService(), root) })
    }
}
