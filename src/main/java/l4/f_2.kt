package l4

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery

/** androidx.room.util.DBUtil under R8's name (the members the code calls). */
object f_2 {
    /** DBUtil.query(db, query, maybeCopy = false, signal = null). */
    @JvmStatic
    fun o(db: RoomDatabase, sqlQuery: SupportSQLiteQuery): Cursor = query(db, sqlQuery, false, null)
}
