/*
 * Records app-session timestamps and per-feature scan and clean statistics in the recycle-bin
 * database. Every method builds a query object around the shared DAO and hands it, with that DAO's
 * database, to ContextSwitcher.execute, so all reads and writes take the same path. The reads pass
 * true, false as the last two flags, and the writes pass false, true. Results come back untyped
 * and are cast at each call site. Scan and clean writes are also logged to Crashlytics with a
 * formatted size.
 */
package app.cache.stats

import app.data.AppDatabaseQuery
import app.data.RecycleBinDao
import app.data.UpdateFeatureCleanQuery
import app.data.UpdateFeatureScanQuery
import app.db.ContextSwitcher
import app.item.AppSession
import app.item.FeatureType
import app.item.FeatureUsage
import app.settings.ui.AppRouteLambda
import app.settings.ui.DispatchingLambda
import app.utils.AppComposeUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Date

class CacheStatsTracker(
   val myDatabaseDao:RecycleBinDao,
) {

    /** Stamps the close time (now) on the app session in app_sessions: the app was closed. */
    suspend fun cleanupExpired() {
        val now = Date()
        ContextSwitcher.execute(
            myDatabaseDao.getDatabase(),
            DispatchingLambda(5, myDatabaseDao, now),
            false,
            true
        )
    }

    /**
     * Loads the app session and inserts a new one when none exists; otherwise updates it
     * with its first-open timestamp (or the current time when that is not set).
     */
    suspend fun refreshExpiry() {
        // The result is cast to a nullable AppSession, and null leads to the insert branch below.
        // A non-null result of another type would throw ClassCastException here.
        val session = ContextSwitcher.execute(
            myDatabaseDao.getDatabase(),
            AppDatabaseQuery(myDatabaseDao, 0),
            true,
            false
        ) as AppSession?
        if (session != null){
            val firstOpen = session.firstTimeOpenTimeStamp
            if (firstOpen != null){
                // Keeps the stored first-open time and pairs it with the current time.
                ContextSwitcher.execute(
                    myDatabaseDao.getDatabase(),
                    AppRouteLambda(myDatabaseDao, 7, firstOpen, Date()),
                    false,
                    true
                )
            }
            else{
                // With no stored first-open time, both timestamp arguments get the current time
                // from separate Date() calls, so they can differ by a few milliseconds.
                ContextSwitcher.execute(
                    myDatabaseDao.getDatabase(),
                    AppRouteLambda(myDatabaseDao, 7, Date(), Date()),
                    false,
                    true
                )
            }
        }
        else{
            // Both timestamps start at the current time.
            val newSession = AppSession(
                firstTimeOpenTimeStamp = Date(),
                lastTimeOpenTimeStamp = Date()
            )
            ContextSwitcher.execute(
                myDatabaseDao.getDatabase(),
                DispatchingLambda(3, myDatabaseDao, newSession),
                false,
                true
            )
        }
    }

    /** Records a cleaning of [featureType] and logs it to Crashlytics. */
    suspend fun trackCleaned(
        featureType: FeatureType,
        sizeDeleted: Long,
        cleaned: Boolean
    ) {
        val now =Date()
        ContextSwitcher.execute(
            myDatabaseDao.getDatabase(),
            UpdateFeatureCleanQuery(myDatabaseDao, now, sizeDeleted, cleaned, featureType),
            false,
            true
        )

        // This log runs only after execute returns, so a failing update leaves no log line. The
        // byte count passes through AppComposeUtils.formatFileSize before it is logged.
        FirebaseCrashlytics.getInstance().log(
            "trackFeatureCleaned:: Name:${featureType.name} sizeDeleted: ${
                AppComposeUtils.formatFileSize(
                    sizeDeleted,
                )
            }"
        )
    }

    /** Records a scan of [featureType] and logs it to Crashlytics. */
    suspend fun trackScanned(
        featureType: FeatureType,
        totalSize: Long
    ): Int {
        val now = Date()
        // Casting to the non-null Int throws on a null or non-Int result, before anything is
        // logged. The count is returned unchanged to the caller.
        val updatedCount = ContextSwitcher.execute(
            myDatabaseDao.getDatabase(),
            UpdateFeatureScanQuery(myDatabaseDao, now, totalSize, featureType),
            false,
            true
        ) as Int

        FirebaseCrashlytics.getInstance().log(
            "trackFeatureScanned:: Name:${featureType.name} totalSize: ${
                AppComposeUtils.formatFileSize(
                    totalSize,
                )
            }"
        )

        return updatedCount
    }

    /** Updates the scan record of [featureType] and inserts one when nothing was updated. */
    suspend fun ensureEntry(
        featureType: FeatureType,
        freeStorage: Long
    ): Int {
        val tempTotalSize = freeStorage
        val now = Date()
        val updatedCount = ContextSwitcher.execute(
            myDatabaseDao.getDatabase(),
            UpdateFeatureScanQuery(tempTotalSize, myDatabaseDao, now, featureType),
            false,
            true
        ) as Int

        // A zero count means no row for featureType was updated, so a new FeatureUsage is inserted
        // with freeStorage as its size. For example, a first call with freeStorage 5000 inserts a
        // 5000-byte row and still returns 0, which lets callers tell an insert from an update.
        if (updatedCount == 0) {
            val newAppUsage =
                FeatureUsage(
                    featureName = featureType,
                    lastScannedAt = Date(),
                    sizeInBytes = freeStorage
                )
            ContextSwitcher.execute(
                myDatabaseDao.getDatabase(),
                DispatchingLambda(4, myDatabaseDao, newAppUsage),
                false,
                true
            )
        }

        return updatedCount
    }

    /** Every feature's usage row. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getFeatureUsage(): List<FeatureUsage> {
        // The unchecked cast does not check the list's elements. A wrong element type only fails
        // later, when an element is read as FeatureUsage.
        return ContextSwitcher.execute(
            myDatabaseDao.getDatabase(),
            AppDatabaseQuery(myDatabaseDao, 2),
            true,
            false
        ) as List<FeatureUsage>
    }

    /** Stores [sentAt] as the time of the last 10-day reminder sent for [featureType]. */
    suspend fun updateLastRecurringNotificationSent(featureType: FeatureType, sentAt: Date) {
        ContextSwitcher.execute(
            myDatabaseDao.getDatabase(),
            AppRouteLambda(myDatabaseDao, 8, sentAt, featureType),
            false,
            true
        )
    }
}
