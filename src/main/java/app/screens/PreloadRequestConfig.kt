package app.screens

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder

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
