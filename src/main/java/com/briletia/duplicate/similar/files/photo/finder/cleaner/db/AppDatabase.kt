/*
 * Declares the Room database: one DAO reached under three names, a slot for the instance shared
 * across the process, and the migration from version 1 to 2. getInstance goes through
 * MediaUtils.getDatabase. MIGRATIONS puts the single migration in the array form that Room's
 * builder accepts.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner.db

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.data.AppSchemaMigration
import app.data.RecycleBinDao
import app.media.MediaUtils

/**
 * The app's Room database, DuplicateCleanerRoomDb version 2: tables RecycleBinFile, app_sessions
 * and feature_usage. Room builds AppDatabase_Impl, found by name.
 */
abstract class AppDatabase : RoomDatabase() {

    /** The one DAO, implemented by AppDatabase_Impl. */
    abstract fun getDao(): RecycleBinDao

    /**
     * recycleBinDao and trashDao both return getDao's result, so all three names reach the same
     * tables.
     */
    fun recycleBinDao(): RecycleBinDao = getDao()

    fun trashDao(): RecycleBinDao = getDao()

    /**
     * Lets the open delegate start table observation on a newly opened connection; Room's own
     * entry point for that is protected.
     */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        // A public wrapper around Room's protected method, so code outside the subclass can hand
        // it a newly opened connection.
        internalInitInvalidationTracker(connection)
    }

    companion object {
        /** The database built by MediaUtils.getDatabase, once per process. */
        @Volatile
        @JvmStatic
        var instance: AppDatabase? = null

        /** Version 1 held only RecycleBinFile; version 2 adds app_sessions and feature_usage. */
        @JvmField
        val migration: Migration = AppSchemaMigration(1, 2)

        /**
         * MIGRATIONS holds the same object as migration, so the two fields cannot drift apart.
         */
        @JvmField
        val MIGRATIONS: Array<Migration> = arrayOf(migration)

        /**
         * Every call delegates; whether the instance slot is reused depends on
         * MediaUtils.getDatabase.
         */
        @JvmStatic
        fun getInstance(context: Context): AppDatabase = MediaUtils.getDatabase(context)
    }
}
