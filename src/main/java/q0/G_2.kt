/*
 * Exposes Compose's no-shadow value as a static field for Java.
 */
package q0

import androidx.compose.ui.graphics.Shadow

/** Compose's Shadow (d = Shadow.None). */
object G_2 {
    @JvmField val d: Shadow = Shadow.None
}
