package app.database

/** The app's Room database (AppDatabase, DuplicateCleanerRoomDb) under the name the trash worker uses. */
typealias TrashDatabase = com.briletia.duplicate.similar.files.photo.finder.cleaner.db.AppDatabase
