/*
 * Produces two image fingerprints. contentHash delegates to the scan service for a hash of the
 * file's bytes. perceptualHash decodes the image at reduced resolution on the calling thread,
 * shrinks it to a tiny grid and compares the brightness of neighbouring pixels. The two hashes are
 * independent of each other.
 */
package hashing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import app.scan.decodeImage
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService
import java.io.File

/**
 * Hashes images for the similar-photo scan: the content hash that finds identical files, and a
 * perceptual difference hash (dHash) that stays close for similar-looking pictures.
 */
class ImageHasher(private val service: ImageScanService) {

    /** The content hash of [file] (MD5 of its bytes). */
    suspend fun contentHash(file: File): String = service.getHashNew(file)

    /**
     * The difference hash of the image at [path] on a [hashSize] × [hashSize] grid, as a string of
     * hashSize² bits ('1' where a pixel is brighter than its right neighbour). Similar pictures give
     * hashes that differ in few positions. Empty when the image cannot be decoded.
     */
    fun perceptualHash(path: String, hashSize: Int): String {
        // Sizes below 2 are raised to 2, so the grid is never empty; hashSize 0 gives a 2×2 grid
        // and 4 bits.
        val size = hashSize.coerceAtLeast(2)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // This first decode reads only the dimensions and allocates no pixels; a missing or
        // unreadable file leaves them at zero or below, and an empty hash is returned.
        decodeImage(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return ""
        var sample = 1
        // Doubles the sample factor while one more halving still leaves both sides at least eight
        // times the grid. For example, 4000×3000 with size 8 needs 64 pixels per side: the factor
        // climbs to 32, giving about 125×93, and stops there because 4000/64 = 62 is below 64.
        while (bounds.outWidth / (sample * 2) >= size * 8 && bounds.outHeight / (sample * 2) >= size * 8) {
            sample *= 2
        }
        val decoded = decodeImage(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return ""
        // One extra column gives every one of the size pixels in a row a right-hand neighbour to
        // compare with.
        val scaled = Bitmap.createScaledBitmap(decoded, size + 1, size, true)
        val pixels = IntArray((size + 1) * size)
        scaled.getPixels(pixels, 0, size + 1, 0, 0, size + 1, size)
        // createScaledBitmap can return its input when the sizes already match, so the scaled
        // bitmap is recycled separately only when it is a distinct object.
        if (scaled !== decoded) scaled.recycle()
        decoded.recycle()
        val bits = StringBuilder(size * size)
        for (y in 0 until size) {
            for (x in 0 until size) {
                // The array is row-major and size+1 wide, so bit y*size+x compares pixel (x,y)
                // with pixel (x+1,y).
                val left = luminance(pixels[y * (size + 1) + x])
                val right = luminance(pixels[y * (size + 1) + x + 1])
                bits.append(if (left > right) '1' else '0')
            }
        }
        return bits.toString()
    }

    /**
     * Weighted brightness from 0 to 255 using integer weights scaled by 1000, ignoring alpha; pure
     * white gives 255000/1000 = 255.
     */
    private fun luminance(pixel: Int): Int =
        (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000
}
