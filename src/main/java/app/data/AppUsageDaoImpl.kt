package app.data

/** The DAO (RecycleBinDao) under the name the app-session and feature-usage update bodies cast to. */
typealias AppUsageDaoImpl = RecycleBinDao
