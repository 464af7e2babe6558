package model

/** The media kind a preview shows (app.item.MediaType): VIDEO previews play video thumbnails. */
typealias PreviewType = app.item.MediaType
