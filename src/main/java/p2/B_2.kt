package p2

import androidx.room.RoomSQLiteQuery

/** androidx.room.RoomSQLiteQuery's companion under R8's name (the members the code calls). */
object B_2 {
    /** RoomSQLiteQuery.acquire(query, argumentCount). */
    @JvmStatic
    fun f(argumentCount: Int, query: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(query, argumentCount)
}

/** RoomSQLiteQuery.bindString(index, value) under R8's name. */
fun RoomSQLiteQuery.h(index: Int, value: String) = bindString(index, value)
