/*
 * Shows a one-button alert dialog in the colours of the theme read from LocalAppTheme. Its OK
 * button and a tap outside both run the same callback, so the caller decides when the dialog stops
 * being shown.
 */
package app.screens

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.LocalAppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * Shown when the user tries to leave while files are being processed: please don't leave the app
 * while this is in progress, with OK, which (like dismissing it) runs [onDismiss].
 */
@Composable
fun KeepOpenDialog(onDismiss: () -> Unit) {
    val colors = LocalAppTheme.current
    // Both onDismissRequest and the button call onDismiss, so the dialog never hides itself; the
    // caller must stop composing it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok), color = colors.accentColor) } },
        text = { Text(stringResource(R.string.dont_exit), color = colors.textColor) },
        containerColor = colors.backgroundColor,
    )
}
