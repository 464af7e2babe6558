package V0

import androidx.compose.ui.text.font.FontWeight

/** Compose's FontWeight under the name the code imports. */
typealias t_2 = FontWeight

/** FontWeight.Normal. */
val FontWeight.Companion.j: FontWeight get() = Normal

/** FontWeight.SemiBold. */
val FontWeight.Companion.o: FontWeight get() = SemiBold

/** FontWeight.Bold. */
val FontWeight.Companion.p: FontWeight get() = Bold

/** FontWeight.weight (1..1000). */
val FontWeight.c: Int get() = weight
