/*
 * Exposes the top app bar's expanded height as a plain dp Float and builds TopAppBarColors in
 * which only the container color is chosen.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package S

import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import material.Lowered
import material.Lowered.Companion.COMPOSER
import material.Lowered.Companion.I
import material.Lowered.Companion.J

/** material3 TopAppBarDefaults: a = TopAppBarExpandedHeight (dp), a(color) = topAppBarColors(containerColor = color). */
object Y1_2 {
    @JvmField val a: Float = TopAppBarDefaults.TopAppBarExpandedHeight.value

    /**
     * There are eight types for the eight arguments a sends: five colors, the composer and two
     * Ints.
     */
    private val topAppBarColors = Lowered("androidx.compose.material3.TopAppBarDefaults", "topAppBarColors-zjMxDiM", J, J, J, J, J, COMPOSER, I, I)

    /**
     * Mask 0b11110 marks positions 1 to 4 as defaulted, so the four 0L placeholders never reach
     * the result. Only containerColor, at position 0, is used, and changed is sent as 0.
     */
    @JvmStatic
    fun a(containerColor: Long, composer: Composer): TopAppBarColors =
        topAppBarColors.call(containerColor, 0L, 0L, 0L, 0L, composer, 0, 0b11110) as TopAppBarColors
}
