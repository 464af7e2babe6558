/*
 * Passes the one stored option to onSelected on every invoke, and kind is never read.
 */
package app.settings.ui

/** Click on one choice of an options dialog: hands [option] to [onSelected]. [kind] tells the dialogs apart. */
class OptionSelectAction(
    private val kind: Int,
    private val onSelected: (Any?) -> Unit,
    private val option: Any?,
) : () -> Unit {
    override fun invoke() = onSelected(option)
}
