package app.ui3

import com.bumptech.glide.RequestBuilder

/** RequestBuilder.thumbnail(request) under R8's name: [request] (a preloaded, smaller load) shows until the full one is ready. */
fun <T> RequestBuilder<T>.C(request: RequestBuilder<T>): RequestBuilder<T> = thumbnail(request)
