package app.media2

/** A file in the recycle bin (app.item.RecycleBinFile) under the name the bin's service connections use. */
typealias RecycleBinListItem = app.item.RecycleBinFile
