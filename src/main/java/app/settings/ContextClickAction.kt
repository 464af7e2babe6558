/*
 * Turns a Context and a callback index into a no-argument click handler; every click builds a new
 * ClickAction2 and runs it.
 */
package app.settings

import android.content.Context
import app.settings.ui.ClickAction2

/** A click handler running the Context-bound callback [index] of ClickAction2 (14/15: list or grid view option). */
class ContextClickAction(private val context: Context, private val index: Int) : () -> Unit {
    override fun invoke() {
        ClickAction2(context, index).invoke()
    }
}
