/*
 * Creates, drops and checks the SQLite schema of a Room database with three tables:
 * RecycleBinFile, app_sessions and feature_usage. Room calls createAllTables on a new database,
 * onPreMigrate and onPostMigrate around migrations, and onValidateSchema to compare the tables on
 * disk with the expected definitions. The CREATE statements and the TableInfo column maps built in
 * onValidateSchema must describe the same columns, types, nullability and keys. A change made in
 * only one of them makes validation fail. onOpen passes each opened connection to the
 * AppDatabase_Impl held in database.
 */
package app.data

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.briletia.duplicate.similar.files.photo.finder.cleaner.db.AppDatabase_Impl

/**
 * The superclass arguments are the schema version, 2, and two hash strings. The first hash is the
 * same string that createAllTables writes into room_master_table, so the two must be edited
 * together or the stored identity will not match the expected one.
 */
class AppDatabaseOpenDelegate(
    val database: AppDatabase_Impl
) : RoomOpenDelegate(
    2, "e967ad8f36bc8372a3951e66f3f9aa39",
    "dce16745811daafbba51d694f3773797"
) {


    /**
     * Every table statement uses CREATE TABLE IF NOT EXISTS, so running it on a database that
     * already has these tables leaves their rows and structure as they are.
     */
    override fun createAllTables(connection: SQLiteConnection) {

            // With AUTOINCREMENT on id, SQLite does not hand out the id of a deleted row again.
            // fileType holds an integer code that the query code turns back into a FileType
            // through MediaUtils.fileTypeOf.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `RecycleBinFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT NOT NULL, `fileType` INTEGER NOT NULL, `fileActualPath` TEXT NOT NULL, `fileRecycleBinPath` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `fileDeleteTime` INTEGER NOT NULL)")
            // Only id, openTimestamp and the two session flag columns are NOT NULL.
            // firstTimeOpenTimeStamp, closeTimestamp and lastAppreciationNotificationSent may hold
            // NULL, and the first-session query depends on that to skip rows.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `app_sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `firstTimeOpenTimeStamp` INTEGER, `openTimestamp` INTEGER NOT NULL, `closeTimestamp` INTEGER, `lastAppreciationNotificationSent` INTEGER, `featuresUsedInSession` INTEGER NOT NULL, `dataCleanedInSession` INTEGER NOT NULL)")
            // featureType is a TEXT primary key, so there is at most one row per feature type. The
            // update statements find a row by this name and change nothing when no such row
            // exists.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `feature_usage` (`featureType` TEXT NOT NULL, `lastScanTimestamp` INTEGER NOT NULL, `lastCleanTimestamp` INTEGER, `totalSizeInBytes` INTEGER NOT NULL, `lastDeletedSizeInBytes` INTEGER NOT NULL, `day1NotificationSent` INTEGER NOT NULL, `day10RecurringNotificationSent` INTEGER NOT NULL, `lastRecurringNotificationSent` INTEGER, `deletePermanent` INTEGER NOT NULL, `timesScanned` INTEGER NOT NULL, `timesCleaned` INTEGER NOT NULL, PRIMARY KEY(`featureType`))")
            // room_master_table holds the identity hash that Room compares on later opens. It is
            // created alongside the entity tables so that the insert below has a table to write
            // into.
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // The fixed id makes INSERT OR REPLACE overwrite the single identity row on every call
            // instead of adding another row.
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e967ad8f36bc8372a3951e66f3f9aa39')")
        
    }

    /**
     * IF EXISTS lets each drop run on a database that lacks some of these tables. Drop order does
     * not matter because no table declares a foreign key to another.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `RecycleBinFile`")
        connection.execSQL("DROP TABLE IF EXISTS `app_sessions`")
        connection.execSQL("DROP TABLE IF EXISTS `feature_usage`")
    }

    override fun onCreate(connection: SQLiteConnection) {

    }

    /**
     * Runs on every open, after creation or migration has finished, and hands the live connection
     * to the database object's internalInitInvalidationTracker.
     */
    override fun onOpen(connection: SQLiteConnection) {
        database.internalInitInvalidationTracker(connection)
    }

    /**
     * Before any migration runs, Room's dropFtsSyncTriggers removes the FTS sync triggers it finds
     * on the connection, so that migration statements run without them in place.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {

    }

    /**
     * Checks the tables in a fixed order, RecycleBinFile, then app_sessions, then feature_usage,
     * and returns at the first mismatch, so a failure report names only one table even when
     * several differ. For each table it builds the expected TableInfo by hand, reads the actual
     * one with TableInfo.read and compares the two with equals.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsRecycleBinFile: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // primaryKeyPosition 1 marks id as the first and only key column. Every other column uses
        // 0, meaning it is not part of the primary key.
        _columnsRecycleBinFile.put("id", TableInfo.Column(
            name = "id",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = 1
        ))
        _columnsRecycleBinFile.put("fileName", TableInfo.Column(
            name = "fileName",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1
        ))
        _columnsRecycleBinFile.put("fileType", TableInfo.Column(
            name = "fileType",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1
        ))
        _columnsRecycleBinFile.put("fileActualPath", TableInfo.Column(
            name = "fileActualPath",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1
        ))
        _columnsRecycleBinFile.put("fileRecycleBinPath", TableInfo.Column(
            name = "fileRecycleBinPath",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1
        ))
        _columnsRecycleBinFile.put("fileSize", TableInfo.Column(
            name = "fileSize",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1
        ))
        _columnsRecycleBinFile.put("fileDeleteTime", TableInfo.Column(
            name = "fileDeleteTime",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1
        ))
        // The expected RecycleBinFile table declares no foreign keys and no indices, which matches
        // the CREATE statement above.
        val _foreignKeysRecycleBinFile: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRecycleBinFile: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRecycleBinFile: TableInfo = TableInfo(
            name = "RecycleBinFile",
            columns = _columnsRecycleBinFile,
            foreignKeys = _foreignKeysRecycleBinFile,
            indices = _indicesRecycleBinFile
        )
        // Reads the live table's columns, foreign keys and indices from the open connection, so
        // the comparison reflects what is actually on disk.
        val _existingRecycleBinFile: TableInfo = TableInfo.read(connection,"RecycleBinFile")
        // On a mismatch the result is false, and the message gives the expected TableInfo after an
        // Expected label and the one read from disk after a Found label, so both can be compared
        // side by side.
        if (!_infoRecycleBinFile.equals(_existingRecycleBinFile)) {
            return RoomOpenDelegate.ValidationResult(false, """
            |RecycleBinFile(com.briletia.duplicate.similar.files.photo.finder.cleaner.data.RecycleBinFile).
            | Expected:
            |""".trimMargin() + _infoRecycleBinFile + """
            |
            | Found:
            |""".trimMargin() + _existingRecycleBinFile)
        }
        val _columnsAppSession: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAppSession.put("id", TableInfo.Column(
            name = "id",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = 1
        ))
        // Nullable here, matching the CREATE statement. The first-session query filters on IS NOT
        // NULL for this column.
        _columnsAppSession.put("firstTimeOpenTimeStamp", TableInfo.Column(
            name = "firstTimeOpenTimeStamp",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1
        ))
        // NOT NULL here and in the CREATE statement. The query code also throws if this value
        // turns into a null Date.
        _columnsAppSession.put("openTimestamp", TableInfo.Column(
            name = "openTimestamp",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1
        ))
        _columnsAppSession.put("closeTimestamp", TableInfo.Column(
            name = "closeTimestamp",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1
        ))
        _columnsAppSession.put("lastAppreciationNotificationSent", TableInfo.Column(
            name = "lastAppreciationNotificationSent",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1
        ))
        _columnsAppSession.put("featuresUsedInSession", TableInfo.Column(
            name = "featuresUsedInSession",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1
        ))
        _columnsAppSession.put("dataCleanedInSession", TableInfo.Column(
            name = "dataCleanedInSession",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1
        ))
        val _foreignKeysAppSession: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAppSession: MutableSet<TableInfo.Index> = mutableSetOf()
        // The expected name is app_sessions, the SQL table name, which is also what TableInfo.read
        // is given below.
        val _infoAppSession: TableInfo = TableInfo(
            name = "app_sessions",
            columns = _columnsAppSession,
            foreignKeys = _foreignKeysAppSession,
            indices = _indicesAppSession
        )
        val _existingAppSession: TableInfo = TableInfo.read(connection,"app_sessions")
        if (!_infoAppSession.equals(_existingAppSession)) {
            return RoomOpenDelegate.ValidationResult(false, """
            |app_sessions(com.briletia.duplicate.similar.files.photo.finder.cleaner.data.AppSession).
            | Expected:
            |""".trimMargin() + _infoAppSession + """
            |
            | Found:
            |""".trimMargin() + _existingAppSession)
        }
        val _columnsFeatureUsage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // featureType is the whole primary key, at position 1, and is the only TEXT column in
        // feature_usage.
        _columnsFeatureUsage.put("featureType", TableInfo.Column(
            name = "featureType",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = 1
        ))
        // lastScanTimestamp is NOT NULL. The scan update statements write it, and the read query
        // throws if it comes back null.
        _columnsFeatureUsage.put("lastScanTimestamp", TableInfo.Column(
            name = "lastScanTimestamp",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1
        ))
        _columnsFeatureUsage.put("lastCleanTimestamp", TableInfo.Column(
            name = "lastCleanTimestamp",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1
        ))
        _columnsFeatureUsage.put("totalSizeInBytes", TableInfo.Column(
            name = "totalSizeInBytes",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1
        ))
        _columnsFeatureUsage.put("lastDeletedSizeInBytes", TableInfo.Column(
            name = "lastDeletedSizeInBytes",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1
        ))
        // day1NotificationSent, day10RecurringNotificationSent and deletePermanent are INTEGER
        // columns that the read query treats as booleans, with any nonzero value meaning true.
        _columnsFeatureUsage.put("day1NotificationSent", TableInfo.Column(
            name = "day1NotificationSent",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1
        ))
        _columnsFeatureUsage.put("day10RecurringNotificationSent", TableInfo.Column(
            name = "day10RecurringNotificationSent",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1
        ))
        _columnsFeatureUsage.put("lastRecurringNotificationSent", TableInfo.Column(
            name = "lastRecurringNotificationSent",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1
        ))
        _columnsFeatureUsage.put("deletePermanent", TableInfo.Column(
            name = "deletePermanent",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1
        ))
        _columnsFeatureUsage.put("timesScanned", TableInfo.Column(
            name = "timesScanned",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1
        ))
        _columnsFeatureUsage.put("timesCleaned", TableInfo.Column(
            name = "timesCleaned",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1
        ))
        val _foreignKeysFeatureUsage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFeatureUsage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFeatureUsage: TableInfo = TableInfo(
            name = "feature_usage",
            columns = _columnsFeatureUsage,
            foreignKeys = _foreignKeysFeatureUsage,
            indices = _indicesFeatureUsage
        )
        val _existingFeatureUsage: TableInfo = TableInfo.read(connection,"feature_usage")
        if (!_infoFeatureUsage.equals(_existingFeatureUsage)) {
            return RoomOpenDelegate.ValidationResult(false, """
            |feature_usage(com.briletia.duplicate.similar.files.photo.finder.cleaner.data.FeatureUsage).
            | Expected:
            |""".trimMargin() + _infoFeatureUsage + """
            |
            | Found:
            |""".trimMargin() + _existingFeatureUsage)
        }
        // Reached only when all three tables compare equal, so a successful result carries no
        // message.
        return RoomOpenDelegate.ValidationResult(true, null)
    }


}
