/*
 * Keeps one shared no-op click lambda, exposed to Java as a field.
 */
package app.filter

/** Shared no-op actions: the row click that only shows the ripple while the radio button does the work. */
object EmptyActions {
    @JvmField
    val noOpClick: () -> Unit = {}
}
