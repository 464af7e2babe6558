package app.style

import androidx.compose.ui.text.style.TextAlign
import material.Lowered

/** Compose's TextAlign boxed from its raw value (3 = Center, 5 = Start). */
fun TextAlignment(value: Int): TextAlign = Lowered.box(TextAlign::class.java, value)
