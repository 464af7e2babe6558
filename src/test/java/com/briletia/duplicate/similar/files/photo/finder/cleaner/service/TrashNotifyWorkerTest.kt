/*
 * Checks the daily recycle-bin work that leaving the app schedules under
 * TrashNotifyWorker.WORK_NAME. With an empty bin, the first run posts no notification 27. After
 * that work is cancelled, two entries are added: one deleted 31 days ago and one deleted now, each
 * with a bin file named by its deletion time. Leaving the app again runs the check. It posts
 * notification 27 with the open-trash action and removes only the old entry and its file.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner.service

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.work.WorkManager
import app.item.MediaType
import app.item.RecycleBinFile
import app.ui3.RecycleBin
import com.briletia.duplicate.similar.files.photo.finder.cleaner.MainFinalActivity
import com.briletia.duplicate.similar.files.photo.finder.cleaner.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Host
import java.io.File
import java.util.concurrent.TimeUnit

/** The bin's daily check: the reminder that opens the trash, and removal of files binned over 30 days ago. */
@RunWith(RobolectricTestRunner::class)
class TrashNotifyWorkerTest {
    @Test
    fun remindsOnlyWhileTheBinHoldsFilesAndRemovesExpiredOnes() {
        val host = Host()
        val app = host.app
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val work = WorkManager.getInstance(app)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Leaving the app schedules the daily check, whose first run comes at once; the next is due a
        // day later. With the bin empty it posts nothing.
        host.launch(Intent(app, MainFinalActivity::class.java))
        host.closeAll()
        assertTrue(host.settleUntil {
            // A next run more than 12 hours away means the first, immediate run has completed and
            // the daily period has begun.
            work.getWorkInfosForUniqueWork(TrashNotifyWorker.WORK_NAME).get().single().nextScheduleTimeMillis >
                System.currentTimeMillis() + TimeUnit.HOURS.toMillis(12)
        })
        assertNull(notifications.getNotification(27))
        // Cancelled so that the next closeAll enqueues the work afresh and it runs at once again.
        work.cancelUniqueWork(TrashNotifyWorker.WORK_NAME).result.get()

        val dao = AppDatabase.getInstance(app).trashDao()
        val bin = RecycleBin(app).recycleBin!!
        val now = System.currentTimeMillis()
        for ((name, deleted) in listOf("old.png" to now - TimeUnit.DAYS.toMillis(31), "new.png" to now)) {
            // Each bin file is named by its deletion time in milliseconds, so the new entry's file
            // is "$now.png".
            val copy = File(bin, "$deleted.png").apply { writeBytes(ByteArray(10)) }
            runBlocking { dao.insert(RecycleBinFile(0L, name, MediaType.IMAGE, "/sdcard/$name", copy.path, 10L, deleted)) }
        }

        host.launch(Intent(app, MainFinalActivity::class.java))
        host.closeAll()
        assertTrue(host.settleUntil { notifications.getNotification(27) != null })
        // Leaving the app twice still leaves a single unique work entry.
        assertEquals(1, work.getWorkInfosForUniqueWork(TrashNotifyWorker.WORK_NAME).get().size)

        val notification = notifications.getNotification(27)
        assertEquals("DUPLICATE_CLEANER_OPEN_TRASH", shadowOf(notification.contentIntent).savedIntent.action)
        // Removal may finish after the notification appears. The wait's result is not asserted;
        // the next two lines check the outcome.
        host.settleUntil(5000) { runBlocking { dao.getAll() }.size < 2 }
        assertEquals(listOf("new.png"), runBlocking { dao.getAll() }.map { it.fileName })
        assertEquals(listOf("$now.png"), bin.list()!!.toList())
    }
}
