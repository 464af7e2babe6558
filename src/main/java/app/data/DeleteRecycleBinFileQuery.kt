/*
 * Callable whose action depends on queryType. With 0 it deletes one RecycleBinFile row by id
 * through a SQLiteConnection; with any other value it paints a DrawScope.
 */
package app.data

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class DeleteRecycleBinFileQuery(
    val recycleBinFileId: Long,
    val queryType: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (queryType) {
            0 -> {
                val _tmpRecycleBinFileId: Long = recycleBinFileId
                // The Any? argument is cast to SQLiteConnection, so passing anything else throws
                // ClassCastException.
                val _connection = p1 as SQLiteConnection
                val _sql: String = "DELETE FROM RecycleBinFile WHERE id = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // The id is bound to the single placeholder, which is position 1 because
                    // SQLite parameter positions start at 1.
                    _stmt.bindLong(1, _tmpRecycleBinFileId)
                    _stmt.step()
                    // Returns the number of changed rows: 1 when a row with this id existed and 0
                    // when none did.
                    return getTotalChangedRows(_connection)
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // Fills the draw area with the packed color value held in the same field
                val _drawScope = p1 as DrawScope
                _drawScope.drawRect(color = Color(recycleBinFileId.toULong()))
                // Returns Unit so the draw branch still produces a value for the Any? return type.
                return Unit
            }
        }
    }
}
