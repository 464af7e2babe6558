package p2

/** androidx.room.RoomDatabase.Builder under R8's name. */
typealias w_2<T> = androidx.room.RoomDatabase.Builder<T>
