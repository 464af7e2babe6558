/*
 * Exposes the Fill draw style as a static field that Java can read.
 */
package s0

import androidx.compose.ui.graphics.drawscope.Fill

/** Compose's drawscope Fill (b = Fill). */
object f_2 {
    @JvmField val b: Fill = Fill
}
