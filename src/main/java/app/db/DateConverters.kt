package app.db

import java.util.Date

/** Room type converter between Date and the epoch milliseconds stored in INTEGER columns. */
object DateConverters {

    /** A null date stays null, so the column is bound as SQL NULL. */
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
