package h0

import androidx.compose.runtime.Composer

/** Code R8 outlined from inlined library code and merged into one class. */
object w_2 {
    /** The body of Updater.set(compositeKeyHash, SetCompositeKeyHash) once the hash changed. */
    @JvmStatic
    fun <T> o(rememberedHash: Int, composer: Composer, appliedHash: Int, setter: (T, Int) -> kotlin.Unit) =
        runtime.setCompositeKeyHash(rememberedHash, composer, appliedHash, setter)

    /** One step of a data class hashCode: (hash + value.hashCode()) * multiplier, for a Long (Color) field. */
    @JvmStatic
    fun e(hash: Int, multiplier: Int, value: Long): Int = (hash + value.hashCode()) * multiplier

    /** A StringBuilder started with five strings (data class toString). */
    @JvmStatic
    fun m(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)

    /** Appends four strings to a data class toString builder. */
    @JvmStatic
    fun r(sb: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
        sb.append(a).append(b).append(c).append(d)
    }
}
