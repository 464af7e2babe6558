/*
 * Checks which notification the engagement worker posts, running it through WorkManager under
 * Robolectric. The test first deletes a blurry photo through the result screen so that a clean is
 * on record. It then writes the last-scan time in feature_usage directly to choose the case, and
 * runs the worker once per case. Each run is judged only by the notifications it added, each
 * reduced to its title, its text and the data of its content intent.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner.notifications

import android.Manifest
import android.app.Notification
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.scan.ScanRun
import com.briletia.duplicate.similar.files.photo.finder.cleaner.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The engagement worker's choice: the day-1 notification once after a clean (a blurry photo the user
 * deleted, which is deleted for good), the reminder only after ten days without a scan.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationWorkerTest {
    private val scan = ScanRun()
    private val host = scan.host
    private val graph = (host.app as App).graph

    /** Runs the worker once and returns the texts of the notifications it posted. */
    private fun run(): Set<String> {
        // The result is this set subtracted from the later one, so notifications left by the
        // delete or by earlier runs are not counted.
        val before = posted()
        val request = OneTimeWorkRequest.from(NotificationWorker::class.java)
        WorkManager.getInstance(host.app).enqueue(request)
        // Fails the test if the work has not reached SUCCEEDED within settleUntil's default 20 s.
        assertTrue(host.settleUntil { WorkManager.getInstance(host.app).getWorkInfoById(request.id).get()?.state == WorkInfo.State.SUCCEEDED })
        return (posted() - before).onEach { println(it) }
    }

    private fun posted() = host.notifications().map { n ->
        "${n.extras.getString(Notification.EXTRA_TITLE)}: ${n.extras.getString(Notification.EXTRA_TEXT)} -> ${shadowOf(n.contentIntent).savedIntent.data}"
    }.toSet()

    /**
     * Rewrites every feature_usage row; for example, scannedDaysAgo(11) puts the last scan eleven
     * days before now.
     */
    private fun scannedDaysAgo(days: Long) = graph.appDatabase.get().openHelper.writableDatabase.execSQL(
        "UPDATE feature_usage SET lastScanTimestamp = ${System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)}")

    @Test
    fun dayOneOnceAfterACleanThenTheReminderOnlyAfterTenDays() {
        host.grant(Manifest.permission.POST_NOTIFICATIONS)
        scan.put("DCIM/Camera/smooth.png", scan.png { x, y -> x + y })
        assertTrue("smooth.png" in scan.scan("Blurry"))
        // Each tap is followed by a settle, so the next screen or dialog is showing before the
        // next label is looked up.
        for (tap in listOf("smooth.png", "Delete", "Delete")) {
            assertTrue(tap, host.click(tap))
            host.settle()
        }
        // Gives the delete two more seconds before the scan time is moved.
        host.settle(2000)
        scannedDaysAgo(1)

        val first = run()
        assertEquals(1, first.size)
        assertTrue(first.single(), first.single().startsWith("Cleaning Complete: You freed 49 kB") && first.single().endsWith("myappdfr://customnotidfr/HomeScreen"))
        // A second run right after the first posts nothing, because the day-1 notification is
        // posted only once.
        assertEquals(emptySet<String>(), run())

        // Eleven days passes the ten-day limit, so the reminder is now due.
        scannedDaysAgo(11)
        val reminder = run()
        assertEquals(1, reminder.size)
        assertTrue(reminder.single(), Regex(".*customnotidfr/(SimilarPhotoScreenID|GroupByBlurryScreenID|FolderSelectScreen)").matches(reminder.single()))
    }
}
