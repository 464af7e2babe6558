/*
 * Short names for Measurable, its parent data, and ContentScale.Fit, which scales content
 * uniformly to fit within its bounds.
 */
package G0

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable

/** Compose UI's Measurable. */
typealias H_2 = Measurable

/** Measurable.parentData. */
fun Measurable.y(): Any? = parentData

/** Compose UI's ContentScale.Companion: `b` is ContentScale.Fit. */
object i_2 {
    @JvmField val b: ContentScale = ContentScale.Fit
}
