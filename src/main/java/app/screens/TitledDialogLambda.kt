/*
 * When invoked as a composable lambda, passes the stored dialog arguments to ShowTitledDialog with
 * the given composer. changedFlags is passed with its lowest bit forced on, after going through
 * updateChangedFlags.
 */
package app.screens

import androidx.compose.runtime.Composer
import runtime.updateChangedFlags
import app.utils.AppComposeUtils.Companion.ShowTitledDialog

class TitledDialogLambda(
    val titleText: String,
    val messageText: String,
    val showIcon: Boolean,
    val isLarge: Boolean,
    val isCheckable: Boolean,
    val onSelect: (String) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val s = updateChangedFlags(changedFlags or 1)
        ShowTitledDialog(
            titleText,
            messageText,
            showIcon,
            isLarge,
            isCheckable,
            onSelect,
            composer,
            s,
            defaultFlags
        )
    }
}
