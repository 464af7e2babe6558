/*
 * Reads rows from the three tables and maps them to AppSession, RecycleBinFile and FeatureUsage
 * objects. A single class serves three queries: when invoked with a connection, queryType picks
 * the branch. Each branch prepares one SELECT, looks up the column indices by name, steps through
 * the rows, and converts NULLs, integer flags and millisecond values into Kotlin types. The
 * statement is then closed in a finally block. The return type is Any?, so the caller must cast
 * the result to the type that matches the queryType it passed.
 */
package app.data

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.item.AppSession
import app.item.FeatureType
import app.item.FeatureUsage
import app.item.FileType
import app.item.RecycleBinFile
import app.media.MediaUtils
import java.util.Date

// queryType 0: first app session, 1: all recycle bin files, otherwise: all feature usages
class AppDatabaseQuery(
    val dao: RecycleBinDao,
    val queryType: Int
) : (SQLiteConnection) -> Any? {
    /**
     * Every branch returns from inside its try block, so the when expression never falls through
     * to the end of the method.
     */
    override fun invoke(p1: SQLiteConnection): Any? {
        when (queryType) {
            0 -> {
                val _connection = p1
                // Rows whose firstTimeOpenTimeStamp is NULL are excluded, and the ascending sort
                // with LIMIT 1 keeps the earliest one. For values 500, NULL and 300, the row with
                // 300 is returned.
                val _sql: String = "\n    SELECT * FROM app_sessions \n    WHERE firstTimeOpenTimeStamp IS NOT NULL \n    ORDER BY firstTimeOpenTimeStamp ASC \n    LIMIT 1\n"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Column indices are looked up by name once, before stepping.
                    // getColumnIndexOrThrow throws if a name is missing from the result, so a
                    // renamed column fails here rather than partway through reading a row.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfFirstTimeOpenTimeStamp: Int = getColumnIndexOrThrow(_stmt, "firstTimeOpenTimeStamp")
                    val _columnIndexOfOpenTimestamp: Int = getColumnIndexOrThrow(_stmt, "openTimestamp")
                    val _columnIndexOfCloseTimestamp: Int = getColumnIndexOrThrow(_stmt, "closeTimestamp")
                    val _columnIndexOfLastAppreciationNotificationSent: Int =
                        getColumnIndexOrThrow(_stmt, "lastAppreciationNotificationSent")
                    val _columnIndexOfFeaturesUsedInSession: Int = getColumnIndexOrThrow(_stmt, "featuresUsedInSession")
                    val _columnIndexOfDataCleanedInSession: Int = getColumnIndexOrThrow(_stmt, "dataCleanedInSession")
                    // _result stays null when step() finds no row, so an empty table, or one where
                    // every row has a NULL first-open time, yields null rather than an exception.
                    val _result: AppSession?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        // Each nullable column is checked with isNull before getLong, so a NULL
                        // becomes a Kotlin null instead of being read as 0.
                        val _tmpFirstTimeOpenTimeStamp: Long?
                        if (_stmt.isNull(_columnIndexOfFirstTimeOpenTimeStamp)) {
                            _tmpFirstTimeOpenTimeStamp = null
                        } else {
                            _tmpFirstTimeOpenTimeStamp = _stmt.getLong(_columnIndexOfFirstTimeOpenTimeStamp)
                        }
                        // openTimestamp is read as nullable here even though the column is NOT
                        // NULL. The check after conversion turns a null into an exception.
                        val _tmpOpenTimestamp: Long?
                        if (_stmt.isNull(_columnIndexOfOpenTimestamp)) {
                            _tmpOpenTimestamp = null
                        } else {
                            _tmpOpenTimestamp = _stmt.getLong(_columnIndexOfOpenTimestamp)
                        }
                        val _tmpCloseTimestamp: Long?
                        if (_stmt.isNull(_columnIndexOfCloseTimestamp)) {
                            _tmpCloseTimestamp = null
                        } else {
                            _tmpCloseTimestamp = _stmt.getLong(_columnIndexOfCloseTimestamp)
                        }
                        val _tmpLastAppreciationNotificationSent: Long?
                        if (_stmt.isNull(_columnIndexOfLastAppreciationNotificationSent)) {
                            _tmpLastAppreciationNotificationSent = null
                        } else {
                            _tmpLastAppreciationNotificationSent = _stmt.getLong(_columnIndexOfLastAppreciationNotificationSent)
                        }
                        val _tmpFeaturesUsedInSession: Boolean
                        val _tmp: Int
                        // Flags are stored as integers, and any nonzero value reads as true. For
                        // example, 1 and 2 both give true and only 0 gives false.
                        _tmp = _stmt.getLong(_columnIndexOfFeaturesUsedInSession).toInt()
                        _tmpFeaturesUsedInSession = _tmp != 0
                        val _tmpDataCleanedInSession: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfDataCleanedInSession).toInt()
                        _tmpDataCleanedInSession = _tmp_1 != 0
                        // MediaUtils.toDate turns each Long? into a Date?. Only the open date must
                        // be non-null, and a null open date throws IllegalStateException.
                        val _tmpFirstTimeOpenDate: Date? = MediaUtils.toDate(_tmpFirstTimeOpenTimeStamp)
                        val _tmpOpenDate: Date? = MediaUtils.toDate(_tmpOpenTimestamp)
                        if (_tmpOpenDate == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        }
                        val _tmpCloseDate: Date? = MediaUtils.toDate(_tmpCloseTimestamp)
                        val _tmpLastAppreciationDate: Date? = MediaUtils.toDate(_tmpLastAppreciationNotificationSent)
                        _result = AppSession(
                            id = _tmpId,
                            firstTimeOpenTimeStamp = _tmpFirstTimeOpenDate,
                            openTimestamp = _tmpOpenDate,
                            closeTimestamp = _tmpCloseDate,
                            lastAppreciationNotificationSent = _tmpLastAppreciationDate,
                            featuresUsedInSession = _tmpFeaturesUsedInSession,
                            dataCleanedInSession = _tmpDataCleanedInSession
                        )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // Closing in finally releases the statement after a normal return and also
                    // after an exception, such as the IllegalStateException above.
                    _stmt.close()
                }
            }
            1 -> {

                val _connection = p1
                // There is no WHERE and no ORDER BY, so every row comes back in whatever order
                // SQLite produces. An empty table gives an empty list, not null.
                val _sql: String = "SELECT * FROM RecycleBinFile"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
                    val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
                    val _columnIndexOfFileActualPath: Int = getColumnIndexOrThrow(_stmt, "fileActualPath")
                    val _columnIndexOfFileRecycleBinPath: Int =
                        getColumnIndexOrThrow(_stmt, "fileRecycleBinPath")
                    val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
                    val _columnIndexOfFileDeleteTime: Int = getColumnIndexOrThrow(_stmt, "fileDeleteTime")
                    val _result: MutableList<RecycleBinFile> = mutableListOf()
                    // Each row produces one RecycleBinFile, added to the list in step order.
                    while (_stmt.step()) {
                        val _item: RecycleBinFile
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpFileName: String
                        // getText is called without an isNull check because every TEXT column of
                        // RecycleBinFile is NOT NULL in the schema.
                        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                        val _tmpFileType: FileType
                        val _tmp: Int
                        // The stored Long is narrowed to Int and mapped to a FileType by
                        // MediaUtils.fileTypeOf.
                        _tmp = _stmt.getLong(_columnIndexOfFileType).toInt()
                        _tmpFileType = MediaUtils.fileTypeOf(_tmp)
                        val _tmpFileActualPath: String
                        _tmpFileActualPath = _stmt.getText(_columnIndexOfFileActualPath)
                        val _tmpFileRecycleBinPath: String
                        _tmpFileRecycleBinPath = _stmt.getText(_columnIndexOfFileRecycleBinPath)
                        val _tmpFileSize: Long
                        _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
                        val _tmpFileDeleteTime: Long
                        _tmpFileDeleteTime = _stmt.getLong(_columnIndexOfFileDeleteTime)
                        // The arguments are positional, so their order must match the
                        // RecycleBinFile constructor: id, name, type, actual path, recycle bin
                        // path, size and delete time.
                        _item = RecycleBinFile(_tmpId,_tmpFileName,_tmpFileType,_tmpFileActualPath,_tmpFileRecycleBinPath,_tmpFileSize,_tmpFileDeleteTime)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                val _connection = p1
                // Returns every feature_usage row. Because featureType is the primary key, there
                // is at most one row per FeatureType.
                val _sql: String = "SELECT * FROM feature_usage"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfFeatureType: Int = getColumnIndexOrThrow(_stmt, "featureType")
                    val _columnIndexOfLastScanTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastScanTimestamp")
                    val _columnIndexOfLastCleanTimestamp: Int =
                        getColumnIndexOrThrow(_stmt, "lastCleanTimestamp")
                    val _columnIndexOfTotalSizeInBytes: Int = getColumnIndexOrThrow(_stmt, "totalSizeInBytes")
                    val _columnIndexOfLastDeletedSizeInBytes: Int =
                        getColumnIndexOrThrow(_stmt, "lastDeletedSizeInBytes")
                    val _columnIndexOfDay1NotificationSent: Int =
                        getColumnIndexOrThrow(_stmt, "day1NotificationSent")
                    val _columnIndexOfDay10RecurringNotificationSent: Int =
                        getColumnIndexOrThrow(_stmt, "day10RecurringNotificationSent")
                    val _columnIndexOfLastRecurringNotificationSent: Int =
                        getColumnIndexOrThrow(_stmt, "lastRecurringNotificationSent")
                    val _columnIndexOfDeletePermanent: Int = getColumnIndexOrThrow(_stmt, "deletePermanent")
                    val _columnIndexOfTimesScanned: Int = getColumnIndexOrThrow(_stmt, "timesScanned")
                    val _columnIndexOfTimesCleaned: Int = getColumnIndexOrThrow(_stmt, "timesCleaned")
                    val _result: MutableList<FeatureUsage> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: FeatureUsage
                        val _tmpFeatureType: FeatureType
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfFeatureType)
                        // FeatureType.valueOf throws IllegalArgumentException when the stored text
                        // matches no constant name, so renaming an enum constant makes the rows
                        // that still carry the old name unreadable.
                        _tmpFeatureType = FeatureType.valueOf(_tmp)
                        val _tmpLastScanTimestamp: Date
                        // lastScanTimestamp must produce a Date. A NULL column, or a null returned
                        // by MediaUtils.toDate, throws IllegalStateException before the
                        // FeatureUsage is built.
                        val _tmp_1: Long?
                        if (_stmt.isNull(_columnIndexOfLastScanTimestamp)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getLong(_columnIndexOfLastScanTimestamp)
                        }
                        val _tmpLastScanDate: Date? = MediaUtils.toDate(_tmp_1)
                        if (_tmpLastScanDate == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        }
                        _tmpLastScanTimestamp = _tmpLastScanDate
                        // A NULL lastCleanTimestamp is passed through as a null Date without any
                        // error.
                        val _tmpLastCleanTimestamp: Date?
                        val _tmp_2: Long?
                        if (_stmt.isNull(_columnIndexOfLastCleanTimestamp)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getLong(_columnIndexOfLastCleanTimestamp)
                        }
                        _tmpLastCleanTimestamp = MediaUtils.toDate(_tmp_2)
                        val _tmpTotalSizeInBytes: Long
                        _tmpTotalSizeInBytes = _stmt.getLong(_columnIndexOfTotalSizeInBytes)
                        val _tmpLastDeletedSizeInBytes: Long
                        _tmpLastDeletedSizeInBytes = _stmt.getLong(_columnIndexOfLastDeletedSizeInBytes)
                        // The integer flag columns below each map to true for any nonzero value
                        // and to false for 0.
                        val _tmpDay1NotificationSent: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _stmt.getLong(_columnIndexOfDay1NotificationSent).toInt()
                        _tmpDay1NotificationSent = _tmp_3 != 0
                        val _tmpDay10RecurringNotificationSent: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _stmt.getLong(_columnIndexOfDay10RecurringNotificationSent).toInt()
                        _tmpDay10RecurringNotificationSent = _tmp_4 != 0
                        // A NULL lastRecurringNotificationSent also passes through as a null Date.
                        val _tmpLastRecurringNotificationSent: Date?
                        val _tmp_5: Long?
                        if (_stmt.isNull(_columnIndexOfLastRecurringNotificationSent)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt.getLong(_columnIndexOfLastRecurringNotificationSent)
                        }
                        _tmpLastRecurringNotificationSent = MediaUtils.toDate(_tmp_5)
                        val _tmpDeletePermanent: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _stmt.getLong(_columnIndexOfDeletePermanent).toInt()
                        _tmpDeletePermanent = _tmp_6 != 0
                        val _tmpTimesScanned: Int
                        // The scan and clean counts are stored as INTEGER and narrowed to Int with
                        // toInt.
                        _tmpTimesScanned = _stmt.getLong(_columnIndexOfTimesScanned).toInt()
                        val _tmpTimesCleaned: Int
                        _tmpTimesCleaned = _stmt.getLong(_columnIndexOfTimesCleaned).toInt()
                        // The arguments are positional, in the same order as the columns of the
                        // feature_usage CREATE statement.
                        _item = FeatureUsage(_tmpFeatureType,_tmpLastScanTimestamp,_tmpLastCleanTimestamp,_tmpTotalSizeInBytes,_tmpLastDeletedSizeInBytes,_tmpDay1NotificationSent,_tmpDay10RecurringNotificationSent,_tmpLastRecurringNotificationSent,_tmpDeletePermanent,_tmpTimesScanned,_tmpTimesCleaned)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
