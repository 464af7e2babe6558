/*
 * Gets TextGeometricTransform.None by calling the companion's internal getter by name. This
 * happens once, when the object initialises, and the result is cast to the public type.
 */
package c1

import androidx.compose.ui.text.style.TextGeometricTransform
import material.Lowered

/** Compose's TextGeometricTransform constants: c = TextGeometricTransform.None. */
object q_2 {
    @JvmField val c: TextGeometricTransform = Lowered(
        "androidx.compose.ui.text.style.TextGeometricTransform\$Companion", "getNone\$ui_text_release",
    ).call() as TextGeometricTransform
}
