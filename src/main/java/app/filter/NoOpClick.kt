/*
 * Holds one shared empty click lambda that callers reuse.
 */
package app.filter

/** A click that does nothing, for clickable rows whose checkbox does the work. */
object NoOpClick {
    @JvmField
    val instance: () -> Unit = {}
}
