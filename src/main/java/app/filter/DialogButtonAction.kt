/*
 * Turns a dialog button press into the boolean that the shared dialog callback takes.
 */
package app.filter

import app.actions.DialogActions

/**
 * A button of the accuracy dialog: [kind] 1 is the left button (close without saving,
 * onChange(false)), any other kind the right one (save and close, onChange(true)).
 */
class DialogButtonAction(private val onChange: DialogActions, private val kind: Int) : () -> Unit {
    /**
     * Only kind 1 gives false; kind 0, kind 2 or any other kind gives true.
     */
    override fun invoke() = onChange(kind != 1)
}
