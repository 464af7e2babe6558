package model

/** The media kind of a scanned file: RecycleBinFile.FileType (app.item.MediaType) under the name the similar-photo scan uses. */
typealias ScanType = app.item.RecycleBinFile.FileType
