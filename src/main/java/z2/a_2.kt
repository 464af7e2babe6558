package z2

/** androidx.sqlite.SQLiteConnection under R8's name. */
typealias a_2 = androidx.sqlite.SQLiteConnection
