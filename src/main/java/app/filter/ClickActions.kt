/*
 * Holds two shared no-op click handlers for the switches in the exclude-type rows; each is one
 * instance reused everywhere.
 */
package app.filter

/**
 * The clicks of the switches in the exclude-type rows: the switch's own click shows the ripple
 * and does nothing else, since its onCheckedChange does the work.
 */
object ClickActions {
    @JvmField
    val primaryCheckbox: () -> Unit = {}

    @JvmField
    val secondaryCheckbox: () -> Unit = {}
}
