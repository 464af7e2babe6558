package model

/** The media kind of a file (app.item.MediaType) under the name the trash move passes. */
typealias MediaKind = app.item.MediaType
