/*
 * Applies a set of padding values to a modifier through a static Java-callable method and returns
 * the extended chain.
 */
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

/** Compose foundation-layout's padding modifiers (the file facade PaddingKt) under the names the compiled-shape code calls. */
object PaddingKt {
    @JvmStatic fun padding(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)
}
