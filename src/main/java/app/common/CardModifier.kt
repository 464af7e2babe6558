package app.common

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp

/** The inset of a result body's header card: [modifier] padded by [padding] on every side. */
fun cardModifier(modifier: Modifier, padding: Dp): Modifier = modifier.padding(padding)
