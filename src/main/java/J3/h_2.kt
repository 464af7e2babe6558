package J3

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/** androidx.room.Room under R8's name (the members the code calls). */
object h_2 {
    /** Room.databaseBuilder(context, klass, name). */
    @JvmStatic
    fun <T : RoomDatabase> b(context: Context, klass: Class<T>, name: String?): RoomDatabase.Builder<T> =
        Room.databaseBuilder(context, klass, name)
}
