/*
 * Provides the dialogs of the duplicate-video flow; none holds state apart from the flows it
 * collects. TrashProgressDialog follows a TrashMoveState: it shows progress while the move runs
 * and, once finished, a summary whose button resets that state, clears the view model's selection
 * and signals completion, by default through VideoResults.moveDone. ConfirmChoiceDialog,
 * PermanentDeleteDialog and ResultDialog only turn taps and dismisses into callbacks. Every state
 * change is left to the caller's handlers, such as ConfirmAction, DialogCancelAction and
 * ResultConfirmAction.
 */
package videos

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.media2.MainViewModel
import app.theme.LocalAppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * A trash move's dialog (the video move's, or that of [trash]): while files are moved, a progress
 * card (moved / total) that cannot be dismissed ([onDismiss] is the dialog's dismiss request); once
 * the move has finished, [message] with the space freed and a [buttonLabel] button that closes it
 * and runs [onDone].
 */
@Composable
fun TrashProgressDialog(
    message: String,
    viewModel: MainViewModel,
    modifier: Modifier,
    buttonLabel: String,
    trash: app.details.TrashMoveState = VideoResults.trash,
    onDone: () -> Unit = { VideoResults.moveDone.value = true },
    onDismiss: () -> Unit,
) {
    // Each collectAsState recomposes the dialog when its flow changes, so the counter and the
    // switch to the summary follow the move as it happens.
    val total by trash.total.collectAsState()
    val progress by trash.progress.collectAsState()
    val finished by trash.finished.collectAsState()
    val freed by trash.freedSize.collectAsState()
    val colors = LocalAppTheme.current
    // Back and outside taps are both turned off, so the dialog is normally left only through the
    // summary's button.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
        // The caller's modifier comes first in the chain, so its size and padding apply outside
        // the rounded background and the 24 dp inner padding.
        Column(
            modifier.background(colors.background, RoundedCornerShape(16.dp)).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // While finished is false, only the spinner, the heading and the counter are shown;
            // the button exists only in the summary branch.
            if (!finished) {
                CircularProgressIndicator(color = colors.accentColor, modifier = Modifier.size(48.dp))
                Spacer(Modifier.height(12.dp))
                Text(stringResource(R.string.cleaning), color = colors.textPrimary, fontWeight = FontWeight.Bold)
                // The counter is hidden while total is 0 or below. Example: progress 3 and total
                // 10 show "3 / 10".
                if (total > 0) Text("$progress / $total", color = colors.textPrimary)
            } else {
                Text(stringResource(R.string.cleaning_complete), color = colors.textPrimary, fontWeight = FontWeight.Bold, fontSize = 18.sp)
                Spacer(Modifier.height(8.dp))
                // An empty message is skipped, so a caller can pass "" to show only the heading
                // and the freed-space line.
                if (message.isNotEmpty()) Text(message, color = colors.textPrimary, textAlign = TextAlign.Center)
                // freed replaces "###" in the string resource; an empty value drops the line
                // entirely.
                if (freed.isNotEmpty()) {
                    Text(
                        stringResource(R.string.space_freed_description).replace("###", freed),
                        color = colors.textSecondary,
                        textAlign = TextAlign.Center,
                    )
                }
                Spacer(Modifier.height(16.dp))
                // finished and started are cleared before onDone runs, so anything onDone sets off
                // already sees the move state reset, and the selection is cleared before
                // completion is signalled.
                Button(
                    onClick = {
                        trash.finished.value = false
                        trash.started.value = false
                        viewModel.refreshSelectionAfterMove()
                        onDone()
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = colors.accentColor, contentColor = Color.White),
                ) { Text(buttonLabel) }
            }
        }
    }
}

/** After a move the selection is gone: the selection flags of the view model are cleared. */
private fun MainViewModel.refreshSelectionAfterMove() {
    // These flows are reached through the class rather than the receiver, so the reset affects
    // every screen that reads them.
    MainViewModel.isAnyItemSelected.value = false
    MainViewModel.pendingTitle.value = ""
    MainViewModel.pendingSubtitle.value = ""
}

/**
 * A two-button confirmation: [title] and [message], a [cancelLabel] and a [confirmLabel] button
 * with their own modifiers and text sizes; [destructive] paints the confirm button red. [onResult]
 * gets true for confirm and false for cancel or a dismiss ([dismissOnClickOutside],
 * [dismissOnBackPress]).
 */
@Composable
fun ConfirmChoiceDialog(
    title: String,
    message: String,
    dismissOnClickOutside: Boolean,
    cancelLabel: String,
    confirmLabel: String,
    cancelModifier: Modifier,
    confirmModifier: Modifier,
    cancelTextSize: TextUnit,
    confirmTextSize: TextUnit,
    destructive: Boolean,
    dismissOnBackPress: Boolean,
    onResult: (Boolean) -> Unit,
) {
    val colors = LocalAppTheme.current
    // Every dismiss reports false, the same as the cancel button; whether back or an outside tap
    // counts as a dismiss is set by the two flags.
    Dialog(
        onDismissRequest = { onResult(false) },
        properties = DialogProperties(dismissOnBackPress = dismissOnBackPress, dismissOnClickOutside = dismissOnClickOutside),
    ) {
        Column(
            Modifier.fillMaxWidth().background(colors.background, RoundedCornerShape(16.dp)).padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(title, color = colors.textPrimary, fontWeight = FontWeight.Bold, fontSize = 18.sp)
            Spacer(Modifier.height(10.dp))
            Text(message, color = colors.textPrimary, textAlign = TextAlign.Center)
            Spacer(Modifier.height(20.dp))
            // Cancel comes first and confirm second, 12 dp apart; their widths come entirely from
            // the caller's modifiers.
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                OutlinedButton(onClick = { onResult(false) }, modifier = cancelModifier) {
                    Text(cancelLabel, fontSize = cancelTextSize, color = colors.textPrimary, maxLines = 1)
                }
                // destructive changes only the container colour; the answer is true either way.
                Button(
                    onClick = { onResult(true) },
                    modifier = confirmModifier,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (destructive) Color(0xFFD32F2F) else colors.accentColor,
                        contentColor = Color.White,
                    ),
                ) {
                    // maxLines 1 keeps a long label from wrapping, so confirmTextSize is the
                    // caller's way to fit it.
                    Text(confirmLabel, fontSize = confirmTextSize, maxLines = 1)
                }
            }
        }
    }
}

/**
 * The question asked when the device lacks the free space the trash needs: [selection] (the
 * selection summary) will be deleted for good. Delete answers [onConfirm] with true, Cancel runs
 * [onCancel], and a dismiss [onHide].
 */
@Composable
fun PermanentDeleteDialog(selection: String, onHide: () -> Unit, onConfirm: (Boolean) -> Unit, onCancel: () -> Unit) {
    // Unlike the other dialogs, a dismiss calls onHide rather than onCancel or onConfirm(false),
    // so a caller can tell a dismiss from an explicit cancel. selection replaces "###" in the
    // message resource.
    AlertDialog(
        onDismissRequest = onHide,
        title = { Text(stringResource(R.string.delete_title)) },
        text = { Text(stringResource(R.string.delete_permanently_message).replace("###", selection)) },
        confirmButton = { TextButton(onClick = { onConfirm(true) }) { Text(stringResource(R.string.delete)) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(stringResource(R.string.cancel)) } },
    )
}

/**
 * A result or follow-up dialog: [title] and [text] (in the error color when [failed]), OK answering
 * [onConfirm] with true and, when [showCancel], Cancel answering false; [dismissible] lets a tap
 * outside or back answer false too.
 */
@Composable
fun ResultDialog(title: String, text: String, showCancel: Boolean, dismissible: Boolean, failed: Boolean, onConfirm: (Any?) -> Unit) {
    val colors = LocalAppTheme.current
    // A dismiss reports false only when dismissible; otherwise the request is ignored, and the
    // properties below already block back and outside taps.
    AlertDialog(
        onDismissRequest = { if (dismissible) onConfirm(false) },
        title = { Text(title) },
        text = { Text(text, color = if (failed) Color(0xFFD32F2F) else colors.textPrimary) },
        confirmButton = { TextButton(onClick = { onConfirm(true) }) { Text(stringResource(R.string.ok)) } },
        dismissButton = if (showCancel) {
            { TextButton(onClick = { onConfirm(false) }) { Text(stringResource(R.string.cancel)) } }
        } else {
            // A null dismiss button leaves OK as the only button.
            null
        },
        properties = DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible),
    )
}

