/*
 * Exercises the app's Room database as the application's graph builds it, under Robolectric: the
 * recycle-bin DAO's insert, listing, age query and delete; the notification repository's
 * feature-usage and session tracking; and the migration of a version-1 file. Each test takes its
 * DAO or repository from the graph with get(), and the row helper reads raw SQL results from the
 * open helper's readable database, so assertions see stored columns directly.
 */
package app.data

import android.database.sqlite.SQLiteDatabase
import app.item.FeatureType
import app.item.MediaType
import app.item.RecycleBinFile
import com.briletia.duplicate.similar.files.photo.finder.cleaner.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's Room database (AppDatabase_Impl, DuplicateCleanerRoomDb) as the singleton graph builds
 * it and hands out its DAO and repositories.
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val graph = app.graph

    /**
     * Size is 100 times the delete time, so deleted 1_000 gives a size of 100_000.
     */
    private fun bin(name: String, type: MediaType, deleted: Long) =
        RecycleBinFile(0L, name, type, "/sdcard/$name", "/bin/$name", 100L * deleted, deleted)

    /** Reads one row of [sql] as longs (null for SQL NULL). */
    private fun row(sql: String): List<Long?> =
        graph.appDatabase.get().openHelper.readableDatabase.query(sql).use { c ->
            assertTrue(c.moveToFirst())
            (0 until c.columnCount).map { if (c.isNull(it)) null else c.getLong(it) }
        }

    @Test
    fun recycleBinRowsAreInsertedListedFoundByAgeAndDeleted() = runBlocking {
        val dao = graph.myDatabaseDao.get()
        // Delete times 1_000, 9_000 and 9_500 leave only old.mp4 below the 5_000 cutoff used
        // further down.
        dao.insert(bin("old.mp4", MediaType.VIDEO, 1_000L))
        dao.insert(bin("new.mp3", MediaType.AUDIO, 9_000L))
        dao.insert(bin("doc.pdf", MediaType.DOCUMENT, 9_500L))

        assertEquals(
            mapOf("old.mp4" to MediaType.VIDEO, "new.mp3" to MediaType.AUDIO, "doc.pdf" to MediaType.DOCUMENT),
            dao.getAll().associate { it.fileName to it.fileType },
        )
        val old = dao.getItemsOlderThan(5_000L)
        assertEquals(listOf("old.mp4"), old.map { it.fileName })
        // Room's delete answers the number of rows removed, 1 for the single old row.
        assertEquals(1, dao.delete(old.single()))
        // Sorted because the listing's order is not part of what is checked.
        assertEquals(listOf("doc.pdf", "new.mp3"), dao.getAll().map { it.fileName }.sorted())
    }

    @Test
    fun scanAndCleanOfAFeatureAreRecorded() = runBlocking {
        val tracker = graph.notificationRepository.get()
        // trackScanned/trackCleaned log to Crashlytics after their write, which needs a Firebase app.
        assertEquals(0, tracker.ensureEntry(FeatureType.DUPLICATE_PHOTOS, 0L))
        // A fresh entry starts at 0 scans, and one trackScanned call raises the count to 1.
        assertEquals(1, tracker.trackScanned(FeatureType.DUPLICATE_PHOTOS, 4_096L))
        tracker.trackCleaned(FeatureType.DUPLICATE_PHOTOS, 1_024L, true)
        val usage = tracker.getFeatureUsage().single()
        assertEquals(FeatureType.DUPLICATE_PHOTOS, usage.featureType)
        assertEquals(1 to 1, usage.timesScanned to usage.timesCleaned)
        // The total holds the scanned 4_096 bytes, the last-deleted column the cleaned 1_024.
        assertEquals(4_096L to 1_024L, usage.totalSizeInBytes to usage.lastDeletedSizeInBytes)
        // The true passed to trackCleaned is stored as deletePermanent.
        assertTrue(usage.deletePermanent && usage.lastCleanTimestamp != null)
    }

    @Test
    fun sessionKeepsItsFirstOpenAndGetsOpenAndCloseTimes() = runBlocking {
        val tracker = graph.notificationRepository.get()
        // First open inserts the session; a later open keeps its first-open time; closing stamps it.
        tracker.refreshExpiry()
        // Aggregates keep the destructuring independent of row order: one session row, no close
        // time yet.
        val (count, firstOpen, open, close) = row("SELECT COUNT(*), MIN(firstTimeOpenTimeStamp), MAX(openTimestamp), MAX(closeTimestamp) FROM app_sessions")
        assertEquals(1L, count)
        assertNull(close)
        // The pause makes the second open's millisecond timestamp strictly later than the first.
        Thread.sleep(5)
        tracker.refreshExpiry()
        tracker.cleanupExpired()
        val (count2, firstOpen2, open2, close2) = row("SELECT COUNT(*), MIN(firstTimeOpenTimeStamp), MAX(openTimestamp), MAX(closeTimestamp) FROM app_sessions")
        // Still a single row, and the later open leaves the first-open time unchanged.
        assertEquals(1L to firstOpen, count2 to firstOpen2)
        assertTrue(open2!! > open!!)
        assertNotNull(close2)
        assertTrue(close2!! >= open2)
    }

    @Test
    fun versionOneDatabaseIsMigratedKeepingTheBin() = runBlocking {
        // The version-1 file must exist before anything in this test opens the database, so Room
        // finds it at its own path.
        val file = app.getDatabasePath("DuplicateCleanerRoomDb").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            v1.execSQL("CREATE TABLE `RecycleBinFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT NOT NULL, `fileType` INTEGER NOT NULL, `fileActualPath` TEXT NOT NULL, `fileRecycleBinPath` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `fileDeleteTime` INTEGER NOT NULL)")
            // File type 1 is expected to come back as MediaType.IMAGE after migration.
            v1.execSQL("INSERT INTO RecycleBinFile VALUES (7, 'a.jpg', 1, '/sdcard/a.jpg', '/bin/a.jpg', 10, 1000)")
            // A user_version of 1 makes Room migrate the file when the graph opens it.
            v1.version = 1
        }

        val kept = graph.myDatabaseDao.get().getAll().single()
        assertEquals(Triple(7L, "a.jpg", MediaType.IMAGE), Triple(kept.id, kept.fileName, kept.fileType))
        graph.notificationRepository.get().refreshExpiry()
        // After migration the file reports version 2, and the app_sessions table exists with the
        // session just inserted.
        assertEquals(listOf<Long?>(2L), row("PRAGMA user_version"))
        assertEquals(listOf<Long?>(1L), row("SELECT COUNT(*) FROM app_sessions"))
    }
}
