package transition

import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntSize

/** Compose's SizeTransform under the name the code imports. */
typealias SpecHolder = SizeTransform

/** SizeTransform(clip = true, sizeAnimationSpec). */
fun SpecHolder(sizeAnimationSpec: (IntSize, IntSize) -> FiniteAnimationSpec<IntSize>): SizeTransform =
    SizeTransform(true, sizeAnimationSpec)
