/*
 * Exposes TextDecoration.None as field b and Underline as field c, so callers outside Kotlin can
 * use them as static fields.
 */
package c1

import androidx.compose.ui.text.style.TextDecoration

/** Compose's TextDecoration constants: b = None, c = Underline. */
object l {
    @JvmField val b: TextDecoration = TextDecoration.None
    @JvmField val c: TextDecoration = TextDecoration.Underline
}
