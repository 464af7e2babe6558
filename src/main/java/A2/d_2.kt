package A2

/** androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration under R8's name. */
typealias d_2 = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
