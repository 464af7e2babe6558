/*
 * Room database implementation that hands out a single RecycleBinDao, opens through
 * AppDatabaseOpenDelegate and tracks changes on the RecycleBinFile, app_sessions and feature_usage
 * tables. It declares no auto-migrations or auto-migration specs.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.data.AppDatabaseOpenDelegate
import app.data.RecycleBinDao
import kotlin.reflect.KClass

class AppDatabase_Impl : AppDatabase() {

    /**
     * Built on the first getDao call and reused afterwards, so every caller shares one DAO
     * instance.
     */
    val lazyDao = lazy {
        RecycleBinDao(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return mutableSetOf()
    }

    override fun createOpenDelegate(): RoomOpenDelegate =
        AppDatabaseOpenDelegate(this)

    /**
     * The two empty maps register no shadow tables and no views, and the listed table names match
     * those emptied in clearAllTables.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(
            this,
            mutableMapOf(),
            mutableMapOf(),
            "RecycleBinFile",
            "app_sessions",
            "feature_usage"
        )


    /** Empties the three entity tables, as Room's generated clearAllTables does. */
    override fun clearAllTables() {
        super.performClear(false, "RecycleBinFile", "app_sessions", "feature_usage")
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        mutableListOf()


    /**
     * RecycleBinDao is listed with an empty list, meaning it needs no type converters.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        LinkedHashMap<KClass<*>, List<KClass<*>>>().apply {
            put(RecycleBinDao::class, emptyList())
        }

    override fun getDao(): RecycleBinDao {
        return lazyDao.value
    }
}
