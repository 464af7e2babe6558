/*
 * Asks the user to confirm withdrawing consent from the terms dialog. Both buttons and any outside
 * dismissal close the dialog through setShowDialog(false), and only the confirm button then runs
 * onConfirm. The width and height numbers size the dialog, and the large-screen state picks the
 * text sizes.
 */
package dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * The question shown when "I Disagree" is picked in the terms dialog: what the consent covers, and
 * "I Disagree" to withdraw it ([onConfirm], which stores it) or Cancel. Both close the dialog
 * through [setShowDialog]. [width] and [height] in dp size the dialog (0: fit the content);
 * [isLargeScreen] uses larger text.
 */
@Composable
fun ConsentWithdrawDialog(
    width: Float,
    height: Float,
    setShowDialog: (Boolean) -> Unit,
    onConfirm: () -> Any,
    isLargeScreen: MutableState<*>,
) {
    val colors = LocalAppTheme.current
    // Only a stored Boolean true counts; null or any other value gives the smaller text.
    val large = isLargeScreen.value == true
    var modifier: Modifier = Modifier
    // A width of 0 or less wraps the content, while 300f gives a dialog 300 dp wide.
    modifier = if (width > 0f) modifier.width(width.dp) else modifier.wrapContentSize()
    // A height of 0 or less leaves the height to the content.
    if (height > 0f) modifier = modifier.height(height.dp)
    // Back and outside taps close the dialog without running onConfirm.
    AlertDialog(
        onDismissRequest = { setShowDialog(false) },
        modifier = modifier,
        title = { Text(stringResource(R.string.consent_privacy_title), fontSize = if (large) 22.sp else 18.sp) },
        text = {
            Column {
                // The two paragraphs say what the consent covers, at 16 sp on large screens and 14
                // sp otherwise.
                Text(stringResource(R.string.terms_paragraph_files), color = colors.textPrimary, fontSize = if (large) 16.sp else 14.sp)
                Text(stringResource(R.string.terms_paragraph_ads), color = colors.textPrimary, fontSize = if (large) 16.sp else 14.sp)
            }
        },
        confirmButton = {
            TextButton(onClick = {
                setShowDialog(false)
                onConfirm()
            }) { Text(stringResource(R.string.i_disagree)) }
        },
        dismissButton = { TextButton(onClick = { setShowDialog(false) }) { Text(stringResource(R.string.cancel)) } },
    )
}
