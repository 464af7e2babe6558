/*
 * Exposes Compose arrangements as static members for layout code that cannot call Kotlin
 * properties directly.
 */
package app.arrange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Compose foundation-layout's Arrangement: the Column and Row defaults (Top, Start) and spacedBy. */
object Arrangements {
    @JvmField val columnArrangement: Arrangement.Vertical = Arrangement.Top
    @JvmField val rowArrangement: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.spacedBy(space.dp). */
    @JvmStatic fun spaced(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
