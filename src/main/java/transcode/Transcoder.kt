/*
 * Bridges Glide's typed transcode to an untyped transform: implementers only write transform, and
 * Glide's calls reach it through transcode.
 */
package transcode

import android.graphics.Bitmap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

/**
 * Glide's ResourceTranscoder (Bitmap to bytes) under the name the code implements, whose one
 * method the code names `transform`; `transcode`, the name Glide calls, runs it.
 */
interface Transcoder : ResourceTranscoder<Bitmap, ByteArray> {
    /**
     * The result cast in transcode is unchecked, so a resource that holds no byte array is not
     * caught there.
     */
    fun transform(resource: Resource<*>, options: Options): Resource<*>?

    @Suppress("UNCHECKED_CAST")
    override fun transcode(toTranscode: Resource<Bitmap>, options: Options): Resource<ByteArray>? =
        transform(toTranscode, options) as Resource<ByteArray>?
}
