package app.item

/** The media kind of a file (RecycleBinFile.FileType) under the name the recycle-bin query and the file opener use. */
typealias FileType = RecycleBinFile.FileType
