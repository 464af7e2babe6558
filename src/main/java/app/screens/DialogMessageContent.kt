/*
 * Shows a dialog with the given title, message and dismiss callback: variant 0 uses
 * UiHelper.showMessageDialog, any other value uses UiHelper.showAlertDialog.
 */
package app.screens

import androidx.compose.runtime.Composable
import app.ui2.UiHelper

@Composable
fun DialogMessageContent(titleTxt: String, messageTxt: String, onDismiss: (Any?) -> Unit, variant: Int) {
    if (variant == 0) {
        UiHelper.showMessageDialog(
            titleTxt, messageTxt, onDismiss
        )
    } else {
        UiHelper.showAlertDialog(
            titleTxt, messageTxt, onDismiss
        )
    }
}
