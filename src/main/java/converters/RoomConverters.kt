package converters

import java.util.Date

/** Room type converter between Date and the epoch milliseconds stored in INTEGER columns. */
object RoomConverters {

    /** A null date stays null, so the column is bound as SQL NULL. */
    fun toMillis(date: Date?): Long? = date?.time
}
