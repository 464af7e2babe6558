package A2

/** androidx.sqlite.db.SupportSQLiteOpenHelper under R8's name. */
typealias f_2 = androidx.sqlite.db.SupportSQLiteOpenHelper
