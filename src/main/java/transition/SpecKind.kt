/*
 * Supplies the size spec that SpecHolder's SizeTransform takes.
 */
package transition

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntSize

/** Size-animation specs for a SizeTransform: DEFAULT is SizeTransform's default (a medium-low stiffness spring). */
object SpecKind {
    /**
     * Both sizes are ignored, so every size change, growing or shrinking, uses the same spring,
     * which settles within IntSize's visibility threshold.
     */
    @JvmField
    val DEFAULT: (IntSize, IntSize) -> FiniteAnimationSpec<IntSize> = { _, _ ->
        spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntSize.VisibilityThreshold)
    }
}
