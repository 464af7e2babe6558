/*
 * Holds the default path fill type as an unboxed Int, read once when the object is initialised.
 */
package w0

import androidx.compose.ui.graphics.vector.DefaultFillType
import material.Lowered

/** Compose's vector defaults (VectorKt): a = DefaultFillType as its raw PathFillType value. */
object H_2 {
    @JvmField val a: Int = Lowered.unbox(DefaultFillType) as Int
}
