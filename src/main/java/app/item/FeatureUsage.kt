package app.item

import java.util.Date

/**
 * lastScanTimestamp is always set, while the clean and recurring-notification dates may be null.
 */
data class FeatureUsage( val featureType: FeatureType, val lastScanTimestamp: Date, val lastCleanTimestamp: Date?, val totalSizeInBytes: Long, val lastDeletedSizeInBytes: Long, val day1NotificationSent: Boolean, val day10RecurringNotificationSent: Boolean, val lastRecurringNotificationSent: Date?, val deletePermanent: Boolean, val timesScanned: Int, val timesCleaned: Int )
