package app.filter

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.GlidePreloadingData
import common.composeValue

/** One item of Glide's preloading data and the request that loads its picture. */
class PreloadedRequest(val item: Any?, val request: RequestBuilder<Drawable>)

/** The item at [index] of Glide's preloading data with its request, read in composition (this preloads the next items). */
fun GlidePreloadingData<*>.requestFor(index: Int, composer: Composer): PreloadedRequest =
    composeValue(composer, 0) { this[index] }.let { (item, request) -> PreloadedRequest(item, request) }
