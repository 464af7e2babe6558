package M2

import androidx.room.RoomDatabase
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpecDao

// WorkDatabase's members under the names R8 gave them.

/**
 * The work spec DAO of [a] (WorkDatabase.workSpecDao()), which also names its database as `a` the
 * way R8's code reads the generated DAO's database field.
 */
class DatabaseWorkSpecDao(@JvmField val a: WorkDatabase, dao: WorkSpecDao) : WorkSpecDao by dao

/** WorkDatabase.workSpecDao() under R8's name, with its database (DatabaseWorkSpecDao). */
fun WorkDatabase.B(): DatabaseWorkSpecDao = DatabaseWorkSpecDao(this, workSpecDao())

/** RoomDatabase.assertNotSuspendingTransaction() under R8's name. */
@Suppress("RestrictedApi")
fun RoomDatabase.b() = assertNotSuspendingTransaction()
