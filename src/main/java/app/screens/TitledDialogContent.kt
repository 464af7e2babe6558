/*
 * Binds a title, description, cancelable flag and dismiss callback, so that invoking it in a
 * composition shows TitledDialog with them.
 */
package app.screens

import androidx.compose.runtime.Composable
import app.ui.TitledDialog

class TitledDialogContent(
    private val titleText: String,
    private val descriptionTxt: String,
    private val cancelable: Boolean,
    private val onDismissRequest: () -> Unit
) {

    @Composable
    operator fun invoke() {
        TitledDialog(titleText, descriptionTxt, cancelable, onDismissRequest)
    }
}
