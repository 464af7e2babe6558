package app.item

/** The media kind of a file: RecycleBinFile's nested FileType enum under the name most callers use. */
typealias MediaType = RecycleBinFile.FileType
