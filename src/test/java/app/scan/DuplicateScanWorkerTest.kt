/*
 * Builds two generated PNGs and runs the Blurry tile; native graphics mode lets the images
 * actually decode.
 */
package app.scan

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The blurry-photo scan (tile "Blurry"): of the DCIM photos, only the one with little edge variance is listed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DuplicateScanWorkerTest {
    private val run = ScanRun()

    @Test
    fun findsTheSmoothPhoto() {
        // The grey level rises by one every 16 pixels in x and y, so neighbouring pixels almost
        // never differ.
        run.put("DCIM/Camera/smooth.png", run.png { x, y -> 100 + x / 16 + y / 16 })
        // A checkerboard of 0 and 255 that alternates at every pixel gives the largest edge
        // variance.
        run.put("DCIM/Camera/sharp.png", run.png { x, y -> if ((x + y) % 2 == 0) 0 else 255 })
        assertEquals(listOf("smooth.png"), run.scan("Blurry").filter { it.endsWith(".png") })
    }
}
