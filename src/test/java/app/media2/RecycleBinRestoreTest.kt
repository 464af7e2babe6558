/*
 * Seeds the recycle bin directly: each file gets a copy in the bin folder and a database row
 * linking its original path to that copy. The app is then opened on the trash through an intent
 * action. The test waits for both names to show and for the bin size to reach the usage table. It
 * then selects both files, restores them and confirms. Finally it checks that the originals hold
 * the copies' bytes, that the bin folder and table are empty, and that one restore notification
 * reports the count.
 */
package app.media2

import android.app.Notification
import android.content.Intent
import app.item.MediaType
import app.item.RecycleBinFile
import app.ui3.RecycleBin
import com.briletia.duplicate.similar.files.photo.finder.cleaner.MainFinalActivity
import com.briletia.duplicate.similar.files.photo.finder.cleaner.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Host
import java.io.File

/** The recycle bin (route TrashScreen): two binned files listed (their size recorded), selected and restored through RestoreService. */
@RunWith(RobolectricTestRunner::class)
class RecycleBinRestoreTest {
    @Test
    fun restoringSelectedFilesPutsThemBackAndEmptiesTheBin() {
        val host = Host()
        val dao = AppDatabase.getInstance(host.app).trashDao()
        val bin = RecycleBin(host.app).recycleBin!!
        val now = System.currentTimeMillis()
        // The copies are 1000 and 2000 bytes for index 0 and 1. Each is named by the timestamp
        // plus its index, with the original extension, so a.png's copy is "<now>.png". Their sum,
        // 3000, is the size checked in the usage table and shown as 3.0 kB.
        val originals = listOf("a.png" to MediaType.IMAGE, "b.mp3" to MediaType.AUDIO).mapIndexed { i, (name, type) ->
            val copy = File(bin, "${now + i}.${name.substringAfter('.')}").apply { writeBytes(ByteArray(1000 * (i + 1))) }
            val original = File(host.storage, "DCIM/$name")
            // runBlocking runs the DAO insert to completion before the app is opened, so the bin
            // already holds both rows on first listing.
            runBlocking { dao.insert(RecycleBinFile(0L, name, type, original.path, copy.path, copy.length(), now)) }
            // Only the original File is kept; nothing writes it here, so its later length shows
            // that the restore wrote it.
            original
        }
        host.launch(Intent(host.app, MainFinalActivity::class.java).setAction("DUPLICATE_CLEANER_OPEN_TRASH"))
        // Opening the bin also schedules its daily check, whose first run lists the bin again.
        assertTrue(host.settleUntil(5000) { host.screenTexts().containsAll(listOf("a.png", "b.mp3")) })
        // Once listed, the bin's size goes to the usage statistics (PermissionStateCoroutine).
        val usage = "SELECT totalSizeInBytes FROM feature_usage WHERE featureType = 'RECYCLE_BIN'"
        assertTrue(host.settleUntil(2000) {
            AppDatabase.getInstance(host.app).openHelper.readableDatabase.query(usage).use { it.moveToFirst() && it.getLong(0) == 3000L }
        })

        host.click("a.png"); host.click("b.mp3"); host.settle(500)
        // Both files are selected, so the summary shows their 3000 bytes as 3.0 kB.
        assertTrue(host.screenTexts().contains("2 items ( 3.0 kB ) "))
        host.click("Restoring files from the trash"); host.settle(500)
        host.click("OK")
        assertTrue(host.settleUntil { runBlocking { dao.getAll() }.isEmpty() && host.screenTexts().contains("Trash is empty") })

        // Each original must now have its copy's length: 1000 and 2000 bytes, in list order.
        assertEquals(listOf(1000L, 2000L), originals.map { it.length() })
        assertEquals(0, bin.list()!!.size)
        val done = host.notifications().single { it.channelId == "restore_trash" }
        assertEquals("2 files restored from the trash", done.extras.getString(Notification.EXTRA_TEXT))
    }
}
