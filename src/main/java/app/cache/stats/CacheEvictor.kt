package app.cache.stats

import app.data.DeleteRecycleBinFileQuery
import app.data.RecycleBinDao
import app.db.ContextSwitcher

class CacheEvictor(val myDatabaseDao: RecycleBinDao,) {

    /** The recycle-bin DAO this repository works on. */
    val dao: RecycleBinDao
        get() = myDatabaseDao

    /**
     * Runs the recycle-bin delete query for [olderThanMillis] and returns its result.
     */
    suspend fun deleteOlderThan(olderThanMillis: Long): Any? {
        // The query result is passed through untyped, so callers must cast it themselves.
        return ContextSwitcher.execute(
            myDatabaseDao.getDatabase(),
            DeleteRecycleBinFileQuery(olderThanMillis, 0),
            false,
            true
        )
    }
}
