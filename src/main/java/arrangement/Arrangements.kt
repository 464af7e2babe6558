/*
 * Keeps Arrangement.Start, the default horizontal arrangement of Row, in a static field for
 * callers outside Kotlin.
 */
package arrangement

import androidx.compose.foundation.layout.Arrangement

/** Compose foundation-layout's Arrangement: the Row default (Start). */
object Arrangements {
    @JvmField val rowArrangement: Arrangement.Horizontal = Arrangement.Start
}
