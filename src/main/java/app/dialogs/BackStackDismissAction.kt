/*
 * Closes a navigation dialog by removing its back stack entry.
 */
package app.dialogs

import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator

/**
 * Dismisses a navigation dialog (UiHelpers.NavDialogHost): pops [entry] off [navigator]'s back stack,
 * as DialogNavigator.dismiss does. [caseId] is the call site's number.
 */
class BackStackDismissAction(
    private val caseId: Int,
    private val navigator: DialogNavigator,
    private val entry: NavBackStackEntry,
) : () -> Unit {
    override fun invoke() {
        // Passing false means the popped entry's state is not saved.
        navigator.popBackStack(entry, false)
    }
}
