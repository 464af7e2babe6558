/*
 * Carries a full set of alert dialog settings and, when invoked in a composition, draws them with
 * one of two dialog composables chosen by an integer variant. Every field is passed through
 * unchanged. The same slots, colours, elevations, shape, width limits, paddings and window
 * properties reach whichever dialog is chosen.
 */
package app.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties
import app.ui.CustomAlertDialog
import app.ui.dialog.AlertDialogContent

class ModeSwitchContent(
    private val modifier: Modifier,
    private val onDismissRequest: () -> Unit,
    private val titleContent: @Composable () -> Unit,
    private val textContent: @Composable () -> Unit,
    private val confirmContent: @Composable () -> Unit,
    private val dismissContent: @Composable () -> Unit,
    private val containerColor: Color,
    private val titleColor: Color,
    private val textColor: Color,
    private val buttonColor: Color,
    private val tonalElevation: Dp,
    private val shadowElevation: Dp,
    private val shape: Shape,
    private val minWidth: Dp,
    private val maxWidth: Dp,
    private val contentPadding: PaddingValues,
    private val titlePadding: PaddingValues,
    private val textPadding: PaddingValues,
    private val buttonsPadding: PaddingValues,
    private val properties: DialogProperties,
    private val variant: Int
) {

    @Composable
    operator fun invoke() {
        // Only 0 selects CustomAlertDialog, and any other value, negative ones included, goes to
        // AlertDialogContent. Because variant is a constructor value, the choice stays fixed for
        // the life of this instance.
        if (variant == 0) {
            // Both branches list the same twenty arguments by position in the same order. A change
            // to either callee's parameter order must therefore be made in both calls, or values
            // of the same type, such as the colours or paddings, would silently swap.
            CustomAlertDialog(
                modifier,
                onDismissRequest,
                titleContent,
                textContent,
                confirmContent,
                dismissContent,
                containerColor,
                titleColor,
                textColor,
                buttonColor,
                tonalElevation,
                shadowElevation,
                shape,
                minWidth,
                maxWidth,
                contentPadding,
                titlePadding,
                textPadding,
                buttonsPadding,
                properties
            )
        } else {
            // Same argument list as the branch above, sent to AlertDialogContent instead of
            // CustomAlertDialog.
            AlertDialogContent(
                modifier,
                onDismissRequest,
                titleContent,
                textContent,
                confirmContent,
                dismissContent,
                containerColor,
                titleColor,
                textColor,
                buttonColor,
                tonalElevation,
                shadowElevation,
                shape,
                minWidth,
                maxWidth,
                contentPadding,
                titlePadding,
                textPadding,
                buttonsPadding,
                properties
            )
        }
    }
}
