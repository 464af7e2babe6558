/*
 * Wraps the dialog body in material3's BasicAlertDialog, which gives it its own window, and
 * forwards every argument, including the dismiss callback and the window properties, to
 * AlertDialogContent unchanged. Whether the dialog shows depends on whether this composable is in
 * composition; a dismiss request only calls back.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties
import app.ui.dialog.AlertDialogContent

/**
 * An alert dialog in its own window ([properties]; [onDismissRequest] runs on a tap outside or
 * back) whose body is app.ui.dialog.AlertDialogContent with the same slots, colours and sizes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomAlertDialog(
    modifier: Modifier,
    onDismissRequest: () -> Unit,
    titleContent: @Composable () -> Unit,
    textContent: @Composable () -> Unit,
    confirmContent: @Composable () -> Unit,
    dismissContent: @Composable () -> Unit,
    containerColor: Color,
    titleColor: Color,
    textColor: Color,
    buttonColor: Color,
    tonalElevation: Dp,
    shadowElevation: Dp,
    shape: Shape,
    minWidth: Dp,
    maxWidth: Dp,
    contentPadding: PaddingValues,
    titlePadding: PaddingValues,
    textPadding: PaddingValues,
    buttonsPadding: PaddingValues,
    properties: DialogProperties,
) {
    // BasicAlertDialog gets the same dismiss callback and properties, so a back press or an
    // outside tap calls onDismissRequest, and the body receives both as well.
    BasicAlertDialog(onDismissRequest = onDismissRequest, properties = properties) {
        AlertDialogContent(
            modifier, onDismissRequest, titleContent, textContent, confirmContent, dismissContent, containerColor,
            titleColor, textColor, buttonColor, tonalElevation, shadowElevation, shape, minWidth, maxWidth,
            contentPadding, titlePadding, textPadding, buttonsPadding, properties,
        )
    }
}
