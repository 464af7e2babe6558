package app.db

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/** Runs a DAO query body on Room's connection pool, as generated DAOs do with performSuspending. */
object ContextSwitcher {

    /**
     * Suspends until [block] has run on a connection of [db]: a reader connection when
     * [isReadOnly], inside a transaction when [inTransaction]. Returns what [block] returns.
     */
    suspend fun <R> execute(
        db: RoomDatabase,
        block: (SQLiteConnection) -> R,
        isReadOnly: Boolean,
        inTransaction: Boolean
    ): R = performSuspending(db, isReadOnly, inTransaction, block)
}
