/*
 * Forwards each checkbox change straight to the selection handler; kind is stored but never read
 * here.
 */
package app.text

import app.components.SelectionHandler

/** A checkbox change handed to [handler]. [kind] tells the call sites apart. */
class CheckedToggleAction(private val handler: SelectionHandler, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = handler(checked)
}
