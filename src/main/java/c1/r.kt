/*
 * Keeps TextIndent.None in the static field c, for callers outside Kotlin.
 */
package c1

import androidx.compose.ui.text.style.TextIndent

/** Compose's TextIndent constants: c = TextIndent.None. */
object r {
    @JvmField val c: TextIndent = TextIndent.None
}
