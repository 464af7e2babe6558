/*
 * Holds material3's color-scheme local and builds a light scheme; e creates a new scheme on every
 * call.
 */
package S

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import material.Lowered

/** material3 ColorSchemeKt: a = LocalColorScheme (library-internal), e() = lightColorScheme() with every default. */
object P_2 {
    /**
     * Fetched once, when the object is first used, by calling the library getter through Lowered
     * with no arguments. The cast holds only if that getter returns the color-scheme local.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val a: ProvidableCompositionLocal<ColorScheme> =
        Lowered("androidx.compose.material3.ColorSchemeKt", "getLocalColorScheme").call() as ProvidableCompositionLocal<ColorScheme>

    @JvmStatic fun e(): ColorScheme = lightColorScheme()
}
