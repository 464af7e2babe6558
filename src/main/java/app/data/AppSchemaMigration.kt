/*
 * Migration that adds the app_sessions and feature_usage tables for whatever from and to versions
 * it is built with.
 */
package app.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AppSchemaMigration(fromVersion: Int, toVersion: Int) : Migration(fromVersion, toVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // The column definitions repeat those in the open delegate's createAllTables, so
        // onValidateSchema finds the same tables whichever path created them. IF NOT EXISTS makes
        // each statement do nothing when its table is already present.
        database.execSQL(
            """
           CREATE TABLE IF NOT EXISTS `app_sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `firstTimeOpenTimeStamp` INTEGER, `openTimestamp` INTEGER NOT NULL, `closeTimestamp` INTEGER, `lastAppreciationNotificationSent` INTEGER, `featuresUsedInSession` INTEGER NOT NULL, `dataCleanedInSession` INTEGER NOT NULL)
        """
        )
        database.execSQL(
            """
        CREATE TABLE IF NOT EXISTS `feature_usage` (`featureType` TEXT NOT NULL, `lastScanTimestamp` INTEGER NOT NULL, `lastCleanTimestamp` INTEGER, `totalSizeInBytes` INTEGER NOT NULL, `lastDeletedSizeInBytes` INTEGER NOT NULL, `day1NotificationSent` INTEGER NOT NULL, `day10RecurringNotificationSent` INTEGER NOT NULL, `lastRecurringNotificationSent` INTEGER, `deletePermanent` INTEGER NOT NULL, `timesScanned` INTEGER NOT NULL, `timesCleaned` INTEGER NOT NULL, PRIMARY KEY(`featureType`))
        """
        )
    }
}
