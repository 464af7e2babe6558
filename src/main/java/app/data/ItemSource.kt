package app.data

/** Glide's preloading handle for a lazy list (from rememberGlidePreloadingData), under the name the filter and trash lists pass on. */
typealias ItemSource = com.bumptech.glide.integration.compose.GlidePreloadingData<*>
