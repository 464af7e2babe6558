/*
 * Throws IllegalArgumentException with the given message. It never returns, so callers can use it
 * as an expression.
 */
package checks

/** Kotlin's require(...) failure path, which R8 outlined: throws IllegalArgumentException(message). */
object InlineChecks {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
