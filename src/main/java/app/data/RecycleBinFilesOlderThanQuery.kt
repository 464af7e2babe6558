/*
 * Runs as the body ContextSwitcher executes for getItemsOlderThan. It prepares one statement,
 * binds the threshold, resolves column positions by name and maps each row to a RecycleBinFile.
 * The comparison is strict, so with getExpiredFiles' threshold of now minus 2,592,000,000 ms (30
 * days), a file put in the bin exactly 30 days ago is not yet included, but one put there 31 days
 * ago is.
 */
package app.data

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.item.FileType
import app.item.RecycleBinFile
import app.media.MediaUtils

/**
 * Loads the recycle-bin rows whose fileDeleteTime is before [threshold] (epoch milliseconds),
 * oldest first.
 */
class RecycleBinFilesOlderThanQuery(
    val threshold: Long
) : (SQLiteConnection) -> List<RecycleBinFile> {
    override fun invoke(p1: SQLiteConnection): List<RecycleBinFile> {
        val _connection = p1
        val _sql: String = "SELECT * FROM RecycleBinFile WHERE fileDeleteTime < ? ORDER BY fileDeleteTime ASC"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Parameter indexes start at 1.
            _stmt.bindLong(1, threshold)
            // Positions are looked up once by name, before the loop, so a missing column throws
            // before any row is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
            val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
            val _columnIndexOfFileActualPath: Int = getColumnIndexOrThrow(_stmt, "fileActualPath")
            val _columnIndexOfFileRecycleBinPath: Int = getColumnIndexOrThrow(_stmt, "fileRecycleBinPath")
            val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
            val _columnIndexOfFileDeleteTime: Int = getColumnIndexOrThrow(_stmt, "fileDeleteTime")
            val _result: MutableList<RecycleBinFile> = mutableListOf()
            // step returns false after the last row; when no row matches, the result is an empty
            // list.
            while (_stmt.step()) {
                val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                val _tmpFileName: String = _stmt.getText(_columnIndexOfFileName)
                // The stored code is mapped back by MediaUtils.fileTypeOf, the inverse of what the
                // insert adapter binds.
                val _tmpFileType: FileType = MediaUtils.fileTypeOf(_stmt.getLong(_columnIndexOfFileType).toInt())
                val _tmpFileActualPath: String = _stmt.getText(_columnIndexOfFileActualPath)
                val _tmpFileRecycleBinPath: String = _stmt.getText(_columnIndexOfFileRecycleBinPath)
                val _tmpFileSize: Long = _stmt.getLong(_columnIndexOfFileSize)
                val _tmpFileDeleteTime: Long = _stmt.getLong(_columnIndexOfFileDeleteTime)
                _result.add(RecycleBinFile(_tmpId, _tmpFileName, _tmpFileType, _tmpFileActualPath, _tmpFileRecycleBinPath, _tmpFileSize, _tmpFileDeleteTime))
            }
            return _result
        } finally {
            // Runs whether the mapping succeeds or throws, so the statement is always released.
            _stmt.close()
        }
    }
}
