/*
 * Always throws IllegalArgumentException carrying message; the call never returns normally.
 */
package F

/** Compose foundation's InlineClassHelper: a() = throwIllegalArgumentException(message). */
object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
