package app.item

import java.util.Date

/**
 * lastScanTimestamp is always set, while the clean and recurring-notification dates may be null.
 */
data class FeatureUsage( val featureType: FeatureType, val lastScanTimestamp: Date, val lastCleanTimestamp: Date?, val totalSizeInBytes: Long, val lastDeletedSizeInBytes: Long, val day1NotificationSent: Boolean, val day10RecurringNotificationSent: Boolean, val lastRecurringNotificationSent: Date?, val deletePermanent: Boolean, val timesScanned: Int, val timesCleaned: Int )
{
    /**
     * The first record of [featureName]: scanned at [lastScannedAt] with [sizeInBytes] found, never
     * cleaned or notified. timesScanned stays 0, as the size-only scan update leaves it.
     */
    constructor(featureName: FeatureType, lastScannedAt: Date, sizeInBytes: Long) :
        this(featureName, lastScannedAt, null, sizeInBytes, 0L, false, false, null, false, 0, 0)
}
