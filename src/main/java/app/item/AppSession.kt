package app.item

import java.util.Date

/**
 * Only openTimestamp is required; the other dates may be null.
 */
data class AppSession( val id: Long, val firstTimeOpenTimeStamp: Date?, val openTimestamp: Date, val closeTimestamp: Date?, val lastAppreciationNotificationSent: Date?,  val featuresUsedInSession: Boolean, val dataCleanedInSession: Boolean )
