package images

/** Glide's preloading handle for a lazy list (app.data.ItemSource) under the name the thumbnail cells import. */
typealias ItemSource = app.data.ItemSource
