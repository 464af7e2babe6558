/*
 * Shows a yes/no alert dialog in the app theme's colours and turns every way of leaving it into
 * one boolean call: the confirm button reports true, while the dismiss button and a dismiss
 * request such as a back press or an outside tap report false.
 */
package app.util

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.screens.ButtonLabelContent
import app.theme.LocalAppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * A yes/no dialog: [title] over [message], with OK (reports true to [onResult]) and Cancel
 * (reports false, as does dismissing it); the button labels are ButtonLabelContent's.
 */
@Composable
fun ConfirmDialog(context: Context, title: String, message: String, onResult: (Boolean) -> Unit) {
    // The theme is read once per composition and supplies both the text colour of title and
    // message and the container colour.
    val colors = LocalAppTheme.current
    // The dialog does not hide itself, so the caller must stop composing it on the first result or
    // later taps call onResult again.
    AlertDialog(
        onDismissRequest = { onResult(false) },
        confirmButton = { TextButton(onClick = { onResult(true) }) { ButtonLabelContent(1, stringResource(R.string.ok), false)(this) } },
        dismissButton = { TextButton(onClick = { onResult(false) }) { ButtonLabelContent(3, colors, false)(this) } },
        title = { Text(title, color = colors.textColor) },
        text = { Text(message, color = colors.textColor) },
        containerColor = colors.backgroundColor,
    )
}
