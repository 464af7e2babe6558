package j0

import androidx.compose.ui.Modifier

/** Modifier.then(other) under R8's name: this modifier followed by [other]. */
fun Modifier.c(other: Modifier): Modifier = then(other)
