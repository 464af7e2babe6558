/*
 * Updates the scan fields of one feature_usage row, using one of two statements chosen by
 * queryType. The private constructor is reached through two public constructors that take the same
 * types in a different order. The one that starts with timestamp sets queryType 1, and the one
 * that starts with dao sets queryType 0. Both branches write the value of timestamp into
 * totalSizeInBytes and the scan date into lastScanTimestamp. Only queryType 0 also adds one to
 * timesScanned.
 */
package app.data

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.item.FeatureType
import app.media.MediaUtils
import java.util.Date

class UpdateFeatureScanQuery private constructor(
    val queryType: Int,
    val timestamp: Long,
    val dao: RecycleBinDao,
    val scanDate: Date,
    val featureType: FeatureType
) : (SQLiteConnection) -> Int {

    /**
     * The order of the parameters, not their names, decides which UPDATE runs. Switching a call to
     * the other overload turns the timesScanned increment on or off.
     */
    constructor(timestamp: Long, dao: RecycleBinDao, scanDate: Date, featureType: FeatureType) :
        this(1, timestamp, dao, scanDate, featureType)

    constructor(dao: RecycleBinDao, scanDate: Date, timestamp: Long, featureType: FeatureType) :
        this(0, timestamp, dao, scanDate, featureType)

    override fun invoke(p1: SQLiteConnection): Int {
        when (queryType) {
            0 -> {
                val _connection = p1
                // The increment is done in SQL, so each call adds exactly one to the stored count,
                // whatever value it held before.
                val _sql: String = "UPDATE feature_usage SET lastScanTimestamp = ?, timesScanned = timesScanned + 1, totalSizeInBytes = ? WHERE featureType = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _tmpScanTime: Long? = MediaUtils.toMillis(scanDate)
                    // A null here binds NULL into a NOT NULL column, so step() fails with a
                    // constraint error instead of updating the row.
                    if (_tmpScanTime == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindLong(1, _tmpScanTime)
                    }
                    _stmt.bindLong(2, timestamp)
                    val _tmpFeatureType: String = featureType.name
                    _stmt.bindText(3, _tmpFeatureType)
                    _stmt.step()
                    return getTotalChangedRows(_connection)
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                val _connection = p1
                // Targets the same row as branch 0, but the placeholders are in a different order:
                // 1 is totalSizeInBytes, 2 is the scan time and 3 is the feature name.
                val _sql: String = "UPDATE feature_usage SET totalSizeInBytes = ?, lastScanTimestamp = ? WHERE featureType = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    _stmt.bindLong(1, timestamp)
                    val _tmpScanTime: Long? = MediaUtils.toMillis(scanDate)
                    if (_tmpScanTime == null) {
                        _stmt.bindNull(2)
                    } else {
                        _stmt.bindLong(2, _tmpScanTime)
                    }
                    val _tmpFeatureType: String = featureType.name
                    _stmt.bindText(3, _tmpFeatureType)
                    _stmt.step()
                    // Because featureType is the primary key, this returns 1 when the row exists
                    // and 0 when it does not.
                    return getTotalChangedRows(_connection)
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
