package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/**
 * Compose foundation's LayoutWeightElement(weight, fill), the modifier element of
 * RowScope/ColumnScope.weight, for Kotlin code that builds it by that name (the class is internal).
 */
fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = LayoutWeightBridge.create(weight, fill)
