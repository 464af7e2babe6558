package app.ui3

/** The recycle-bin folder helper (RecycleBin) under the name the delete and restore jobs use. */
typealias RecycleBinManager = RecycleBin
