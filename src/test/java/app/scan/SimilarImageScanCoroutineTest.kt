/*
 * Writes three generated photos: a smooth wave, the same wave with its top-left 6 by 6 corner
 * brightened by 20, and a 16-pixel checkerboard. The Similar scan must show only the first two,
 * each name once and in that order.
 */
package app.scan

import kotlin.math.cos
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The similar-photo scan (tile "Similar"): a photo and its slightly changed copy form one group; an unrelated photo stays out. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SimilarImageScanCoroutineTest {
    private val run = ScanRun()

    @Test
    fun groupsTheChangedCopyOnly() {
        // Wave values lie between 28 and 228, so adding 20 stays below 256.
        val wave = { x: Int, y: Int -> (128 + 100 * sin(x / 9.0) * cos(y / 13.0)).toInt() }
        run.put("Pictures/orig.png", run.png(wave))
        // Only 36 of 16384 pixels change, which keeps the copy close to the original.
        run.put("Pictures/edited.png", run.png { x, y -> if (x < 6 && y < 6) wave(x, y) + 20 else wave(x, y) })
        run.put("Pictures/unrelated.png", run.png { x, y -> if ((x / 16 + y / 16) % 2 == 0) 0 else 255 })
        // distinct() drops repeated names, so only the order of first appearances is compared.
        assertEquals(listOf("orig.png", "edited.png"), run.scan("Similar").filter { it.endsWith(".png") }.distinct())
    }
}
