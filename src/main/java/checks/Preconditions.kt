/*
 * Same as InlineChecks: the call always throws IllegalArgumentException carrying message, and its
 * Nothing type lets it end an expression.
 */
package checks

/** Kotlin's require(...) failure path under another name: throws IllegalArgumentException(message). */
object Preconditions {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
