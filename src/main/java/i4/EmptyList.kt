/*
 * Publishes the shared empty list as a static field for Java callers.
 */
package i4

/** kotlin.collections.EmptyList (internal to Kotlin callers) reached through emptyList(); `INSTANCE` is that shared empty list. */
object EmptyList {
    @JvmField
    val INSTANCE: List<Nothing> = emptyList()
}
