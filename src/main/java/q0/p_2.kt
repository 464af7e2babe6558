/*
 * Gives Java callers Compose's named colours as packed Longs, plus helpers that unpack a Long,
 * apply a Color operation and repack the result when it is a colour. Unpacking reads the Long as
 * the ULong that Color wraps, so any value made by packed comes back unchanged.
 */
package q0

import androidx.compose.ui.graphics.Color

/**
 * Compose's Color (androidx.compose.ui.graphics.Color) as compiled code sees it: a packed Long.
 * The constants are Color.Black/DarkGray/Gray/LightGray/White/Green/Transparent, the functions
 * Color's copy(alpha), alpha, equals and toString on the packed value, and `p_2(value)` boxes it.
 */
object p_2 {
    /**
     * Black packs as 0xFF00000000000000, with alpha and RGB in the high 32 bits.
     */
    @JvmField val b: Long = packed(Color.Black)
    @JvmField val c: Long = packed(Color.DarkGray)
    @JvmField val d: Long = packed(Color.Gray)
    @JvmField val e: Long = packed(Color.LightGray)
    @JvmField val f: Long = packed(Color.White)
    @JvmField val h: Long = packed(Color.Green)
    /**
     * Transparent packs as 0, since all its channels are zero.
     */
    @JvmField val j: Long = packed(Color.Transparent)

    /** Color's stability flag, read (and dropped) by compiled hashCode code: Color is stable. */
    @JvmField val l_2: Int = 0

    /** Boxes a packed color. */
    operator fun invoke(value: Long): Color = Color(value.toULong())

    /** Color.copy(alpha = alpha). */
    @JvmStatic fun b(color: Long, alpha: Float): Long = packed(Color(color.toULong()).copy(alpha = alpha))

    /** Color.alpha. */
    @JvmStatic fun d(color: Long): Float = Color(color.toULong()).alpha

    /** Color equality of two packed colors. */
    @JvmStatic fun c(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    /** Color.toString(). */
    @JvmStatic fun i(color: Long): String = Color(color.toULong()).toString()

    /**
     * Reads the ULong behind the Color as a signed Long, keeping every bit.
     */
    private fun packed(color: Color): Long = color.value.toLong()
}
