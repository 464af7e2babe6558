/*
 * Turns a raw Int into a TextAlign value. Kotlin callers use invoke, and Java callers use the
 * static function a. Both box the value the same way.
 */
package c1

import androidx.compose.ui.text.style.TextAlign
import material.Lowered

/** Compose's TextAlign boxed from its raw value (`k_2(3)` = Center, `k_2(5)` = Start); `a` is its box-impl. */
object k_2 {
    operator fun invoke(value: Int): TextAlign = Lowered.box(TextAlign::class.java, value)

    /** Boxed (nullable type), so that Java callers get a TextAlign object under the plain name. */
    @JvmStatic @JvmName("a") fun a(value: Int): TextAlign? = Lowered.box(TextAlign::class.java, value)
}
