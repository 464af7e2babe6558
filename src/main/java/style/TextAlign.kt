package style

import material.Lowered

/** Compose's TextAlign boxed from its raw value (3 = Center, 5 = Start). */
fun TextAlign(value: Int): androidx.compose.ui.text.style.TextAlign =
    Lowered.box(androidx.compose.ui.text.style.TextAlign::class.java, value)
