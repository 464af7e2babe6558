/*
 * Holds the Room database and the three insert adapters that turn RecycleBinFile, AppSession and
 * FeatureUsage objects into SQL parameters, plus suspend methods for the recycle bin. Each of
 * those methods hands a query object to ContextSwitcher.execute with two flags: reads ask for a
 * read-only connection outside a transaction, while insert and delete ask for a writer inside one.
 * Timestamps go through MediaUtils.toMillis, booleans become 1 or 0, and enums are stored as a
 * code or a name, so reads must map them back the same way.
 */
package app.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.db.ContextSwitcher
import app.item.AppSession
import app.item.FeatureUsage
import app.item.RecycleBinFile
import app.media.MediaUtils
import app.settings.ui.DispatchingLambda
import java.util.concurrent.TimeUnit

/**
 * The database's one DAO in its generated form: the insert adapters of the three entities and the
 * recycle-bin queries. The query bodies run through ContextSwitcher on [__db]; the app-session and
 * feature-usage bodies are run the same way by CacheStatsTracker.
 */
class RecycleBinDao(
    __db: RoomDatabase
) {
    /**
     * This is the database every query body runs against; getDatabase exposes the same instance.
     */
    private val __db: RoomDatabase = __db

    /** Room's insert adapter; [d] inserts one entity on the given connection. */
    abstract class InsertAdapter<T : Any> : EntityInsertAdapter<T>() {
        /**
         * Public entry to EntityInsertAdapter.insert, which prepares createQuery's SQL on the
         * connection, binds the entity and runs the statement.
         */
        fun d(connection: SQLiteConnection, entity: T) {
            insert(connection, entity)
        }
    }

    /** id 0 becomes NULL through nullif, so SQLite assigns the next AUTOINCREMENT id. */
    val insertAdapterOfRecycleBinFile: InsertAdapter<RecycleBinFile> = object : InsertAdapter<RecycleBinFile>() {
        // The column order here fixes the bind indexes: 1 is id and 7 is fileDeleteTime.
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `RecycleBinFile` (`id`,`fileName`,`fileType`,`fileActualPath`,`fileRecycleBinPath`,`fileSize`,`fileDeleteTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: RecycleBinFile) {
            // Example: a new file with id 0 gets the next id, while a nonzero id that already
            // exists makes OR ABORT fail the insert.
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.fileName)
            // Stored as the type's code, the value MediaUtils.fileTypeOf maps back.
            statement.bindLong(3, entity.fileType.code.toLong())
            statement.bindText(4, entity.fileActualPath)
            statement.bindText(5, entity.fileRecycleBinPath)
            statement.bindLong(6, entity.fileSize)
            // Stored as epoch milliseconds; the older-than query compares against this column.
            statement.bindLong(7, entity.fileDeleteTime)
        }
    }

    /**
     * The id rule is the same as in the recycle-bin adapter: id 0 makes SQLite pick the id.
     */
    val insertAdapterOfAppSession: InsertAdapter<AppSession> = object : InsertAdapter<AppSession>() {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `app_sessions` (`id`,`firstTimeOpenTimeStamp`,`openTimestamp`,`closeTimestamp`,`lastAppreciationNotificationSent`,`featuresUsedInSession`,`dataCleanedInSession`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: AppSession) {
            statement.bindLong(1, entity.id)
            // A null timestamp binds SQL NULL instead of a number; the same pattern repeats for
            // every timestamp column below.
            val _tmp: Long? = MediaUtils.toMillis(entity.firstTimeOpenTimeStamp)
            if (_tmp == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(2, _tmp)
            }
            val _tmp_1: Long? = MediaUtils.toMillis(entity.openTimestamp)
            if (_tmp_1 == null) {
                statement.bindNull(3)
            } else {
                statement.bindLong(3, _tmp_1)
            }
            val _tmp_2: Long? = MediaUtils.toMillis(entity.closeTimestamp)
            if (_tmp_2 == null) {
                statement.bindNull(4)
            } else {
                statement.bindLong(4, _tmp_2)
            }
            val _tmp_3: Long? = MediaUtils.toMillis(entity.lastAppreciationNotificationSent)
            if (_tmp_3 == null) {
                statement.bindNull(5)
            } else {
                statement.bindLong(5, _tmp_3)
            }
            // SQLite has no boolean type, so flags are stored as 1 or 0.
            statement.bindLong(6, if (entity.featuresUsedInSession) 1L else 0L)
            statement.bindLong(7, if (entity.dataCleanedInSession) 1L else 0L)
        }
    }

    /**
     * featureType is the primary key. OR IGNORE keeps the row that is already there when two
     * first scans of the same feature race, instead of failing the second insert.
     */
    val insertAdapterOfFeatureUsage: InsertAdapter<FeatureUsage> = object : InsertAdapter<FeatureUsage>() {
        // There is no nullif here, because the key is the featureType name supplied by the entity.
        override fun createQuery(): String =
            "INSERT OR IGNORE INTO `feature_usage` (`featureType`,`lastScanTimestamp`,`lastCleanTimestamp`,`totalSizeInBytes`,`lastDeletedSizeInBytes`,`day1NotificationSent`,`day10RecurringNotificationSent`,`lastRecurringNotificationSent`,`deletePermanent`,`timesScanned`,`timesCleaned`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: FeatureUsage) {
            // The key column holds the enum constant's name, so renaming a constant changes the
            // key written for it.
            statement.bindText(1, entity.featureType.name)
            val _tmp: Long? = MediaUtils.toMillis(entity.lastScanTimestamp)
            if (_tmp == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(2, _tmp)
            }
            val _tmp_1: Long? = MediaUtils.toMillis(entity.lastCleanTimestamp)
            if (_tmp_1 == null) {
                statement.bindNull(3)
            } else {
                statement.bindLong(3, _tmp_1)
            }
            statement.bindLong(4, entity.totalSizeInBytes)
            statement.bindLong(5, entity.lastDeletedSizeInBytes)
            statement.bindLong(6, if (entity.day1NotificationSent) 1L else 0L)
            statement.bindLong(7, if (entity.day10RecurringNotificationSent) 1L else 0L)
            val _tmp_2: Long? = MediaUtils.toMillis(entity.lastRecurringNotificationSent)
            if (_tmp_2 == null) {
                statement.bindNull(8)
            } else {
                statement.bindLong(8, _tmp_2)
            }
            statement.bindLong(9, if (entity.deletePermanent) 1L else 0L)
            // The Int counters widen to Long for bindLong.
            statement.bindLong(10, entity.timesScanned.toLong())
            statement.bindLong(11, entity.timesCleaned.toLong())
        }
    }

    fun getDatabase(): RoomDatabase = __db

    suspend fun insert(item: RecycleBinFile) {
        // Runs on a writer connection inside a transaction; DispatchingLambda kind 2 carries this
        // DAO and the item to the insert body.
        ContextSwitcher.execute(__db, DispatchingLambda(2, this, item), false, true)
    }

    /** Every recycle-bin row, in no particular order. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<RecycleBinFile> =
        ContextSwitcher.execute(__db, AppDatabaseQuery(this, 1), true, false) as List<RecycleBinFile>

    /** Rows moved to the bin before [threshold] (epoch milliseconds). */
    suspend fun getItemsOlderThan(threshold: Long): List<RecycleBinFile> =
        ContextSwitcher.execute(__db, RecycleBinFilesOlderThanQuery(threshold), true, false)

    /** Rows that have been in the bin for more than 30 days. */
    suspend fun getExpiredFiles(): List<RecycleBinFile> =
        getItemsOlderThan(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30))

    /** Removes [item]'s row by id; returns the number of rows deleted (0 or 1). */
    suspend fun delete(item: RecycleBinFile): Int =
        ContextSwitcher.execute(__db, DeleteRecycleBinFileQuery(item.id, 0), false, true) as Int
}
