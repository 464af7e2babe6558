package app.screens

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import app.ui3.C
import app.ui3.b
import app.ui3.g
import app.ui3.l
import app.ui3.q

/* -------------------------------------------------------------------------- */
/* Glide Helpers                                                              */
/* -------------------------------------------------------------------------- */

/**
 * Adds the preload request and the shared options to a request; [kind] 2 uses a size multiplier of 0.9.
 */
@Suppress("CheckResult", "ResourceType")
private class PreloadRequestConfig(
    val preloadRequestBuilder: RequestBuilder<Drawable>,
    val thumbnailSize: Int,
    val kind: Int
) : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    /**
     * Kinds 0 and 1 build identical requests. Every other kind differs only by using 0.9 in place
     * of 0.8. thumbnailSize goes to both g and l, and dontAnimate turns off the transition on
     * every kind.
     */
    override fun invoke(it: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        return when (kind) {
            0 -> it.C(preloadRequestBuilder)
                .q(0.8f)
                .b()
                .g(thumbnailSize)
                .l(thumbnailSize)
                .dontAnimate()
            1 -> it.C(preloadRequestBuilder)
                .q(0.8f)
                .b()
                .g(thumbnailSize)
                .l(thumbnailSize)
                .dontAnimate()
            else -> it.C(preloadRequestBuilder)
                .q(0.9f)
                .b()
                .g(thumbnailSize)
                .l(thumbnailSize)
                .dontAnimate()
        }
    }
}

/**
 * The request options of a thumbnail cell ([kind] 0 and 1 at 0.8 of the cell's size, others 0.9):
 * the preloaded request [preloadRequestBuilder] as its thumbnail, center-cropped, with
 * [placeholderRes] while loading and on failure, without animation.
 */
fun preloadRequestConfig(
    preloadRequestBuilder: RequestBuilder<Drawable>,
    placeholderRes: Int,
    kind: Int,
): (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = PreloadRequestConfig(preloadRequestBuilder, placeholderRes, kind)
