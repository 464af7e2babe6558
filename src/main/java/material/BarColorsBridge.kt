/*
 * Builds a TopAppBarColors from two packed color values by running
 * TopAppBarDefaults.topAppBarColors inside composeValue with a changed mask of 0.
 */
package material

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import common.composeValue

/**
 * material3's TopAppBarDefaults.topAppBarColors for compiled code: [containerColor] for the bar and
 * [contentColor] for the scrolled container, the navigation icon, the title and the actions
 * (packed Colors).
 */
object BarColorsBridge {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun colors(containerColor: Long, contentColor: Long, composer: Composer): TopAppBarColors = composeValue(composer, 0) {
        // toULong keeps the same 64 bits, and Color(ULong) reads them as a packed Color. The
        // caller must therefore pass a Color's packed value, not an ARGB Int widened to Long. This
        // one Color then serves four roles.
        val content = Color(contentColor.toULong())
        // Any color parameter not named here keeps topAppBarColors' own default.
        TopAppBarDefaults.topAppBarColors(
            containerColor = Color(containerColor.toULong()),
            scrolledContainerColor = content,
            navigationIconContentColor = content,
            titleContentColor = content,
            actionIconContentColor = content,
        )
    }
}
