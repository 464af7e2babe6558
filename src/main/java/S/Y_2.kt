/*
 * Exposes LocalContentColor and a short name for provides, so a value can be supplied to the
 * content beneath a provider.
 */
package S

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color

/** material3 ContentColorKt: a = LocalContentColor. */
object Y_2 {
    /**
     * This is the library's own local, so reading it here sees whatever an enclosing provider set.
     */
    @JvmField val a: ProvidableCompositionLocal<Color> = LocalContentColor
}

/** CompositionLocal `provides`, as the compiled code names it on a ProvidableCompositionLocal. */
fun <T> ProvidableCompositionLocal<T>.a(value: T): ProvidedValue<T> = provides(value)
