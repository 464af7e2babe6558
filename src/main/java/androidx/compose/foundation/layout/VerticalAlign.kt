package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Compose foundation's VerticalAlignElement as the compiled code builds it without an argument:
 * RowScope.align(Alignment.CenterVertically), the row child centred on the cross axis.
 */
fun VerticalAlignElement(): Modifier = VerticalAlignBridge.create(Alignment.CenterVertically)
