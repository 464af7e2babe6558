/*
 * Applies fixed, fill-to-maximum and wrapping size constraints to a modifier chain as static
 * methods. width, height and heightIn take plain floats and convert them to dp before applying
 * them.
 */
package layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Compose foundation-layout's size modifiers (the file facade SizeKt, which Kotlin cannot name)
 * under the names the compiled-shape code calls; sizes are in dp.
 */
object SizeKt {
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    /**
     * fraction is the share of the available space, from 0 to 1; 1 fills it all and 0.5 takes
     * half.
     */
    @JvmStatic fun fillMaxSize(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    /**
     * Lets content measure at its own height even when the incoming minimum height is larger.
     */
    @JvmStatic fun wrapContentHeight(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** heightIn(max = [max] dp), as the compiled call passes only the bound it sets. */
    @JvmStatic fun heightIn(modifier: Modifier, max: Float): Modifier = modifier.heightIn(max = max.dp)
}
