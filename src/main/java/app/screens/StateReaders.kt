package app.screens

import androidx.compose.runtime.MutableIntState

/** The counter's current value, as the dialog buttons read the selected count. */
internal fun MutableIntState.currentValue(): Int = intValue
