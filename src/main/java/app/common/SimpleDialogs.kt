package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.screens.TitledDialogContent
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import runtime.composeWith

/** A one-button dialog: [title] and [text], and OK, which (like dismissing it) hides it ([setShowDialog] false). */
@Composable
private fun OkDialog(title: String, text: String, setShowDialog: (Boolean) -> Unit) =
    TitledDialogContent(title, text, true) { setShowDialog(false) }()

/** The notice that the app cannot work without the permission it asked for. */
@Composable
fun ConfirmationDialog(setShowDialog: (Boolean) -> Unit) =
    OkDialog(stringResource(R.string.permission_title), stringResource(R.string.permission_cannot_be_ok), setShowDialog)

/** [ConfirmationDialog] with the compiled tail. */
@JvmName("ConfirmationDialog\$c")
fun ConfirmationDialog(setShowDialog: (Boolean) -> Unit, composer: Composer, changed: Int) =
    composeWith(composer, changed) { ConfirmationDialog(setShowDialog) }

/** The notice that something went wrong. */
@Composable
fun MessageDialog(setShowDialog: (Boolean) -> Unit) =
    OkDialog(stringResource(R.string.app_name), stringResource(R.string.error_message), setShowDialog)

/** [MessageDialog] with the compiled tail. */
@JvmName("MessageDialog\$c")
fun MessageDialog(setShowDialog: (Boolean) -> Unit, composer: Composer, changed: Int) =
    composeWith(composer, changed) { MessageDialog(setShowDialog) }
