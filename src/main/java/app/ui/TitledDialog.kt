package app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import app.theme.LocalAppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * A dialog with [titleText], [descriptionTxt] and OK ([onDismissRequest]); when [cancelable] a tap
 * outside or back closes it too.
 */
@Composable
fun TitledDialog(titleText: String, descriptionTxt: String, cancelable: Boolean, onDismissRequest: () -> Unit) {
    val colors = LocalAppTheme.current
    AlertDialog(
        onDismissRequest = { if (cancelable) onDismissRequest() },
        confirmButton = { TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.ok), color = colors.accentColor) } },
        title = { Text(titleText, color = colors.textColor) },
        text = { Text(descriptionTxt, color = colors.textColor) },
        containerColor = colors.backgroundColor,
        properties = DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable),
    )
}
