package app.preload

/** Glide's preloading handle for a lazy list (app.data.ItemSource) under the name the video cells import. */
typealias ItemSource = app.data.ItemSource
