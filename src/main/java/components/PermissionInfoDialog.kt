/*
 * Shows a themed alert that explains a missing storage permission and sends the user to the app's
 * system settings. Back, outside taps and the button all go through one close action, which clears
 * the view model's flag and then runs onDismiss. Only the button also opens settings.
 */
package components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.media2.MainViewModel
import app.theme.LocalAppTheme

/**
 * The notice that the selected files could not be handled without the storage permission
 * (MainViewModel.permissionGranted holds it open): [message] and one button, [buttonText], which
 * closes it, opens the app's system settings to grant the permission and then runs [onDismiss].
 */
@Composable
fun PermissionInfoDialog(
    message: String,
    viewModel: MainViewModel,
    buttonText: String,
    onDismiss: () -> Unit,
) {
    // The composition's context is what starts the settings screen.
    val context = LocalContext.current
    val colors = LocalAppTheme.current
    // Clears the flag before onDismiss runs, so a caller that reads it inside onDismiss sees
    // false.
    val close = {
        viewModel.permissionGranted.value = false
        onDismiss()
    }
    // Back and outside taps only close the dialog. The button closes it first and then opens
    // settings.
    AlertDialog(
        onDismissRequest = close,
        text = { Text(message, color = colors.textColor) },
        confirmButton = {
            TextButton(onClick = {
                close()
                app.ui2.UiHelper.openAppSettings(context)
            }) { Text(buttonText, color = colors.accentColor) }
        },
        containerColor = colors.background,
    )
}
