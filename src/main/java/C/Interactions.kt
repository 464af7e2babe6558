package C

import androidx.compose.foundation.interaction.MutableInteractionSource

/** Compose foundation's MutableInteractionSource (the MutableInteractionSourceImpl the code creates). */
typealias k_2 = MutableInteractionSource

/** A new MutableInteractionSource, as `C.k_2()` creates. */
fun k_2(): MutableInteractionSource = MutableInteractionSource()
