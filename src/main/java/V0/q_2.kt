package V0

import androidx.compose.ui.text.font.FontSynthesis
import material.Lowered

/** Compose's FontSynthesis boxed from its raw value (0xffff = All). */
fun q_2(value: Int): FontSynthesis = Lowered.box(FontSynthesis::class.java, value)
