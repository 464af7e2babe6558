package app.details

import app.item.FeatureType
import app.scan.ScanRun
import com.briletia.duplicate.similar.files.photo.finder.cleaner.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Delete on the duplicate-photo results as a user runs it: the Delete banner opens the move's
 * dialog, its Delete moves the preselected copy to the trash, and after the result's OK the trash
 * opens; the feature usage row holds the size the scan found and the size the clean freed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class ResultDeleteTest {
    @Test
    fun deleteMovesTheCopyToTheTrashAndOpensIt() {
        val run = ScanRun()
        val photo = run.png { x, y -> (x * 2 + y) % 256 }
        run.put("DCIM/Camera/a.png", photo)
        run.put("Pictures/a.png", photo)
        run.scan("Photos")
        val host = run.host
        assertTrue(host.click("Delete"))
        host.settle(300)
        assertTrue(host.click("Delete"))
        assertTrue(host.settleUntil { "Cleaning Complete" in host.screenTexts() })
        assertTrue(host.click("OK"))
        assertTrue(host.settleUntil { "Deleted files stay here for 30 days. Restore them any time before they are removed for good." in host.screenTexts() })

        val usage = runBlocking { (host.app as App).graph.notificationRepository.get().getFeatureUsage() }.single()
        assertEquals(FeatureType.DUPLICATE_PHOTOS, usage.featureType)
        assertEquals(2L * photo.size to photo.size.toLong(), usage.totalSizeInBytes to usage.lastDeletedSizeInBytes)
    }
}
