package app.scan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color

/**
 * Decodes the image at this path with its longer side scaled to about [size] pixels and measures
 * its sharpness: the variance of the Laplacian of its grey levels (low for blurry images). The
 * second value is false when the file cannot be decoded.
 */
fun String.toBitmap(size: Int): Pair<Double, Boolean> {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    decodeImage(this, bounds)
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return 0.0 to false
    var sample = 1
    while (bounds.outWidth / (sample * 2) >= size && bounds.outHeight / (sample * 2) >= size) {
        sample *= 2
    }
    val decoded = decodeImage(this, BitmapFactory.Options().apply { inSampleSize = sample })
        ?: return 0.0 to false
    val longer = maxOf(decoded.width, decoded.height).coerceAtLeast(1)
    val scale = size.toDouble() / longer
    val width = (decoded.width * scale).toInt().coerceAtLeast(3)
    val height = (decoded.height * scale).toInt().coerceAtLeast(3)
    val bitmap = if (decoded.width == width && decoded.height == height) decoded
    else Bitmap.createScaledBitmap(decoded, width, height, true)
    val pixels = IntArray(width * height)
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
    if (bitmap !== decoded) bitmap.recycle()
    decoded.recycle()
    val grey = DoubleArray(pixels.size) { i ->
        val p = pixels[i]
        0.299 * Color.red(p) + 0.587 * Color.green(p) + 0.114 * Color.blue(p)
    }
    var sum = 0.0
    var sumSquares = 0.0
    var n = 0
    for (y in 1 until height - 1) {
        for (x in 1 until width - 1) {
            val i = y * width + x
            val laplacian = grey[i - width] + grey[i + width] + grey[i - 1] + grey[i + 1] - 4 * grey[i]
            sum += laplacian
            sumSquares += laplacian * laplacian
            n++
        }
    }
    if (n == 0) return 0.0 to false
    val mean = sum / n
    return (sumSquares / n - mean * mean) to true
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
