/*
 * Records a clean for one feature. A single UPDATE sets the clean time, adds one to timesCleaned,
 * and stores the deleted size and the deletePermanent flag on the feature_usage row whose
 * featureType equals the enum's name.
 */
package app.data

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.item.FeatureType
import app.media.MediaUtils
import java.util.Date

class UpdateFeatureCleanQuery(
    val dao: RecycleBinDao,
    val cleanDate: Date,
    val deletedSizeInBytes: Long,
    val deletePermanent: Boolean,
    val featureType: FeatureType
): (SQLiteConnection) -> Int {
    override fun invoke(p1: SQLiteConnection): Int {
        val _tmpDeletedSize: Long = deletedSizeInBytes
        // The boolean is stored as 1 or 0, matching how the read query decodes nonzero values as
        // true.
        val _tmpDeletePermanent: Int = if (deletePermanent) 1 else 0
        val _connection = p1
        val _sql: String = "UPDATE feature_usage SET lastCleanTimestamp = ?, timesCleaned = timesCleaned + 1, lastDeletedSizeInBytes = ?, deletePermanent = ? WHERE featureType = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // If MediaUtils.toMillis returns null, SQL NULL is bound, which the nullable
            // lastCleanTimestamp column accepts.
            val _tmpCleanTime: Long? = MediaUtils.toMillis(cleanDate)
            if (_tmpCleanTime == null) {
                _stmt.bindNull(1)
            } else {
                _stmt.bindLong(1, _tmpCleanTime)
            }
            _stmt.bindLong(2, _tmpDeletedSize)
            _stmt.bindLong(3, _tmpDeletePermanent.toLong())
            val _tmpFeatureType: String = featureType.name
            _stmt.bindText(4, _tmpFeatureType)
            _stmt.step()
            // UPDATE never inserts a row, so a featureType with no existing row gives 0 here
            // rather than an error.
            return getTotalChangedRows(_connection)
        } finally {
            _stmt.close()
        }
    }
}
