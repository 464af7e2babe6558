/*
 * Exposes ListItemDefaults and builds ListItemColors with a chosen container color through a
 * Lowered handle.
 */
package S

import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composer
import material.Lowered
import material.Lowered.Companion.COMPOSER
import material.Lowered.Companion.I
import material.Lowered.Companion.J

/** material3 ListItemDefaults: a = the object, a(containerColor) = colors(containerColor) with its default mask. */
object p0_2 {
    @JvmField val a: ListItemDefaults = ListItemDefaults

    private val colors = Lowered("androidx.compose.material3.ListItemDefaults", "colors-J08w3-E", J, J, J, J, J, J, J, J, J, COMPOSER, I, I)

    /**
     * Nothing is added to defaults: only the caller's bits decide which of the eight 0L
     * placeholders, at positions 1 to 8, give way to library colors. changed is sent as 0.
     */
    @JvmStatic
    fun a(containerColor: Long, composer: Composer, defaults: Int): ListItemColors =
        colors.call(containerColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0, defaults) as ListItemColors
}
