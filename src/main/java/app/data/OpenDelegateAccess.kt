/*
 * Lets code outside the database class start Room's invalidation tracking on an opened connection.
 */
package app.data

import androidx.sqlite.SQLiteConnection
import com.briletia.duplicate.similar.files.photo.finder.cleaner.db.AppDatabase

/**
 * RoomDatabase.internalInitInvalidationTracker is protected, so the open delegate, a separate
 * class here, reaches it through AppDatabase.
 */
internal fun AppDatabase.internalInitInvalidationTracker(connection: SQLiteConnection) {
    initInvalidationTracker(connection)
}
