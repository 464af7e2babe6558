/*
 * Lets callers that hold a composer and masks reach material3 Card, with every argument passed
 * through in order.
 */
package app.compose.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import runtime.Mangled

/** material3 Card(modifier, shape, colors, elevation, border, content) called from compiled code with its masks. */
fun Card(
    modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?, content: Any?,
    composer: Composer, changed: Int, defaults: Int,
) {
    // defaults is the bit mask of arguments left at Card's default values, and changed carries the
    // caller's change flags; both are handed over unchanged.
    Mangled.call(
        "androidx.compose.material3.CardKt", "Card", modifier, shape, colors, elevation, border, content, composer, changed, defaults,
    )
}
