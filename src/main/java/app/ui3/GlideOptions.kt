package app.ui3

import com.bumptech.glide.RequestBuilder

/*
 * Glide's request options under the names R8 gave them in the app: q = sizeMultiplier,
 * b = centerCrop, g = error, l = placeholder.
 */

/** RequestBuilder.sizeMultiplier(multiplier): loads the image at that fraction of the view's size. */
fun <T> RequestBuilder<T>.q(multiplier: Float): RequestBuilder<T> = sizeMultiplier(multiplier)

/** RequestBuilder.centerCrop(). */
fun <T> RequestBuilder<T>.b(): RequestBuilder<T> = centerCrop()

/** RequestBuilder.error(resourceId): the drawable shown when the load fails. */
fun <T> RequestBuilder<T>.g(resourceId: Int): RequestBuilder<T> = error(resourceId)

/** RequestBuilder.placeholder(resourceId): the drawable shown while the load runs. */
fun <T> RequestBuilder<T>.l(resourceId: Int): RequestBuilder<T> = placeholder(resourceId)
