package app.database

/** The recycle-bin DAO (app.data.RecycleBinDao) under the name the trash worker uses. */
typealias TrashDao = app.data.RecycleBinDao
