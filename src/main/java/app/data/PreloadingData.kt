package app.data

/** Glide's preloading handle for a lazy list (from rememberGlidePreloadingData), under the name the recycle-bin grid passes on. */
typealias PreloadingData = com.bumptech.glide.integration.compose.GlidePreloadingData<*>
