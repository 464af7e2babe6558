package app.item

import java.util.Date

/**
 * Only openTimestamp is required; the other dates may be null.
 */
data class AppSession( val id: Long, val firstTimeOpenTimeStamp: Date?, val openTimestamp: Date, val closeTimestamp: Date?, val lastAppreciationNotificationSent: Date?,  val featuresUsedInSession: Boolean, val dataCleanedInSession: Boolean )
{
    /**
     * A new session opened at [lastTimeOpenTimeStamp], not yet closed. Id 0 lets the database
     * assign one on insert.
     */
    constructor(firstTimeOpenTimeStamp: Date?, lastTimeOpenTimeStamp: Date) :
        this(0L, firstTimeOpenTimeStamp, lastTimeOpenTimeStamp, null, null, false, false)
}
