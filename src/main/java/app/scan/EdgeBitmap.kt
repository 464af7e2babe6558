/*
 * Measures blur by decoding the file at a reduced size, edge-filtering it and reducing the result
 * to one number: the spread of the edge image's red channel. decodeImage serves both the
 * bounds-only pass and the pixel pass.
 */
package app.scan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import app.gallery.ui.EdgeDetector
import kotlinx.coroutines.coroutineScope

/**
 * The blurry scan's measure of the image at this path: decoded with its longer side scaled to
 * about [size] pixels, its Sobel edge image ([EdgeDetector]) and the variance of that image's grey
 * levels (low for blurry images). The second value is false when the file cannot be decoded.
 */
suspend fun String.toBitmap(size: Int): Pair<Double, Boolean> {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    decodeImage(this, bounds)
    var sample = 1
    // Picks the largest power-of-two sample that keeps both sides at least size. For a 4000×3000
    // image with size 500 it stops at 4, because 3000/8 is below 500, and the file decodes as
    // 1000×750.
    while (bounds.outWidth / (sample * 2) >= size && bounds.outHeight / (sample * 2) >= size) {
        sample *= 2
    }
    val decoded = decodeImage(this, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return 0.0 to false
    // Scaling by size over the longer side turns 1000×750 into 500×375; each side is kept at 4
    // pixels or more.
    val scale = size.toDouble() / maxOf(decoded.width, decoded.height)
    val bitmap = Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt().coerceAtLeast(4), (decoded.height * scale).toInt().coerceAtLeast(4), true)
    if (bitmap !== decoded) decoded.recycle()
    val (edges, _) = coroutineScope { with(EdgeDetector(bitmap)) { invoke() } }
    val pixels = IntArray(edges.width * edges.height)
    edges.getPixels(pixels, 0, edges.width, 0, 0, edges.width, edges.height)
    edges.recycle()
    val mean = pixels.sumOf { Color.red(it).toDouble() } / pixels.size
    // The variance is the mean squared distance from the mean, computed in a second pass over the
    // same pixel array.
    return pixels.sumOf { (Color.red(it) - mean) * (Color.red(it) - mean) } / pixels.size to true
}

/**
 * BitmapFactory.decodeFile read through a buffered stream: the same decode, without handing the
 * decoder the file's descriptor. Null when the file cannot be read or decoded.
 */
fun decodeImage(path: String, options: BitmapFactory.Options): Bitmap? = try {
    java.io.FileInputStream(path).buffered().use { BitmapFactory.decodeStream(it, null, options) }
} catch (e: java.io.IOException) {
    null
}
