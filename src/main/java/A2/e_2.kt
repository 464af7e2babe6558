/*
 * An implementation supplies only b, and the library's create call is forwarded to it, so both
 * names build the same helper from one configuration.
 */
package A2

import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * androidx.sqlite.db.SupportSQLiteOpenHelper.Factory under R8's names: `b(configuration)` is its
 * create(configuration), so an implementation of `b` is the real factory.
 */
interface e_2 : SupportSQLiteOpenHelper.Factory {
    fun b(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        b(configuration)
}
