/*
 * Runs a Sobel edge filter on the red channel of a bitmap. It also reports whether the summed X
 * and Y gradient strengths differ by more than a fifth. Interior rows are split into bands, each
 * handled by an async child of the caller's scope, and the bands write disjoint rows of shared
 * gradient and pixel arrays. After every task finishes, the grey pixels fill a new ARGB_8888
 * bitmap and the gradients are summed for the flag.
 */
package app.gallery.ui

import android.graphics.Bitmap
import android.graphics.Color
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class EdgeDetector(
    private val inputBitmap: Bitmap,
) {

    /**
     * This needs a CoroutineScope receiver because the band tasks are async children of it. The
     * source bitmap is recycled as soon as its pixels are copied, so each instance can be invoked
     * only once.
     */
    suspend operator fun CoroutineScope.invoke(): Pair<Bitmap, Boolean> {
        val width = inputBitmap.width
        val height = inputBitmap.height
        val inputPixels = IntArray(width * height)
        inputBitmap.getPixels(inputPixels, 0, width, 0, 0, width, height)
        inputBitmap.recycle()

        val resultAbsXSum = Ref.LongRef()
        val resultAbsYSum = Ref.LongRef()


        val outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // Sobel kernels are stored row-major and indexed as ky * 3 + kx. kernelX reacts to
        // left-right change and kernelY to top-bottom change.
        val kernelX = intArrayOf(-1, 0, 1, -2, 0, 2, -1, 0, 1)
        val kernelY = intArrayOf(-1, -2, -1, 0, 0, 0, 1, 2, 1)


        val gradientX = Array(width) { IntArray(height) }
        val gradientY = Array(width) { IntArray(height) }
        val outputPixels = IntArray(width * height)

        // Each task handles a band of rows
        val bandHeight = (height / 4).coerceAtLeast(1)
        // Starts cover only rows 1 to height-2, so border pixels stay 0 in outputPixels and in
        // both gradient arrays. For example, height 10 gives bandHeight 2 and starts 1, 3, 5 and
        // 7, each ending at min(start+2, 9). A height of 2 or less yields no tasks.
        val edgeTasks = (1..<height - 1).step(bandHeight).map { startY ->
            async {
                var localAbsXSum = 0L
                var localAbsYSum = 0L

                val endY = min(startY + bandHeight, height - 1)

                for (x in 1..<width - 1) {
                    for (y in startY..<endY) {
                        var gx = 0
                        var gy = 0

                        for (ky in 0 until 3) {
                            for (kx in 0 until 3) {
                                // Only the red channel is read. With red in 0..255, each of gx and
                                // gy stays within ±1020.
                                val pixel = Color.red(inputPixels[(y + ky - 1) * width + (x + kx - 1)])
                                gx += pixel * kernelX[ky * 3 + kx]
                                gy += pixel * kernelY[ky * 3 + kx]
                            }
                        }

                        gradientX[x][y] = gx
                        gradientY[x][y] = gy

                        // The square sum is at most 2 × 1020², which fits in an Int. For example,
                        // gx 300 and gy 400 give 500, which is clamped to 255.
                        val magnitude = sqrt((gx * gx + gy * gy).toDouble()).toInt()
                        val clampedMagnitude = magnitude.coerceIn(0, 255)
                        val edgeColor = Color.rgb(clampedMagnitude, clampedMagnitude, clampedMagnitude)
                        outputPixels[y * width + x] = edgeColor

                        // Aggregate gradient values locally
                        localAbsXSum += abs(gx)
                        localAbsYSum += abs(gy)
                    }
                }

                // Update global sums with local results
                resultAbsXSum.element += localAbsXSum
                resultAbsYSum.element += localAbsYSum

                return@async Pair(localAbsXSum, localAbsYSum)
            }
        }
        edgeTasks.awaitAll()

        // Copy the edge pixels into the output bitmap
        outputBitmap.setPixels(outputPixels, 0, width, 0, 0, width, height)

        // With an X sum of 1000, a Y sum of 700 differs by 300, which is above 200, so the flag is
        // true. A Y sum of 1300 is also true. Two zero sums give false.
        var absXSum = 0.0
        var absYSum = 0.0

        for (x in 0 until gradientX.size) {
            for (y in 0 until gradientX[0].size) {
                absXSum += abs(gradientX[x][y])
                absYSum += abs(gradientY[x][y])
            }
        }

        // True when the X and Y gradient sums differ by more than 20% of the X sum
        val isHorizontal =
            abs(absXSum - absYSum) > absXSum * 0.2

        return Pair(outputBitmap, isHorizontal)
    }

}
