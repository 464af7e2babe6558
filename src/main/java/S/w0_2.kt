/*
 * Forwards a material3 ListItem call that has no overline or leading content, passing null in
 * those two slots and marking them as defaulted.
 */
package S

import androidx.compose.material3.ListItemColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.Mangled

/**
 * material3 ListItem(headlineContent, modifier, supportingContent, trailingContent, colors, tonalElevation,
 * shadowElevation) with its masks; the compiled copy dropped the overline and leading slots (always default).
 */
object w0_2 {
    @JvmStatic
    fun a(
        headlineContent: Any?, modifier: Modifier?, supportingContent: Any?, trailingContent: Any?, colors: ListItemColors?,
        tonalElevation: Float, shadowElevation: Float, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Bits 2 and 4 match the positions of the two null slots, so the callee uses its own
        // defaults there. For example, defaults 0 becomes 20 (0b10100).
        Mangled.call(
            "androidx.compose.material3.ListItemKt", "ListItem-HXNGIdc", headlineContent, modifier, null, supportingContent,
            null, trailingContent, colors, tonalElevation, shadowElevation, composer, changed,
            defaults or (1 shl 2) or (1 shl 4),
        )
    }
}
