/*
 * Read-only extension properties that return a SupportSQLiteOpenHelper.Configuration's five values
 * directly under single-letter names; b can be null, which the library treats as an in-memory
 * database.
 */
package A2

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** SupportSQLiteOpenHelper.Configuration's fields under R8's names (a..e in declaration order). */
val SupportSQLiteOpenHelper.Configuration.a: Context get() = context
val SupportSQLiteOpenHelper.Configuration.b: String? get() = name
val SupportSQLiteOpenHelper.Configuration.c: SupportSQLiteOpenHelper.Callback get() = callback
val SupportSQLiteOpenHelper.Configuration.d: Boolean get() = useNoBackupDirectory
val SupportSQLiteOpenHelper.Configuration.e: Boolean get() = allowDataLossOnRecovery
