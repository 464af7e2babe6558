/*
 * Wraps a context, preferences and an optional activity as a no-argument callback that passes them
 * to UiHelpers.handleAction when invoked. Kinds 0, 1 and any other value all make the same call,
 * so kind does not change the outcome.
 */
package app.settings.ui

import android.app.Activity
import android.content.Context
import app.ui3.AppPreferences
import app.ui.UiHelpers

class ActivityContextAction (
    val context : Context,
    val shareHandler : AppPreferences,
    val activity : Activity?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {

        when(kind){
            0-> {

                val context = context
                val shareHandler = shareHandler
                // activity may be null and is passed on as it is.
                UiHelpers.handleAction(shareHandler,context,activity)
            }
            1-> {
                val context = context
                val shareHandler = shareHandler
                UiHelpers.handleAction(shareHandler,context,activity)
            }
            else-> {
                val context = context
                val shareHandler = shareHandler
                UiHelpers.handleAction(shareHandler,context,activity)
            }
        }

    }
}
