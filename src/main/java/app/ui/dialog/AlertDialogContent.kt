/*
 * Builds the inner surface of an alert dialog. Its visual settings go to SettingsCardContainer,
 * and only the button row is assembled here. Composables in that row that read LocalContentColor
 * get buttonColor, and the dismiss and confirm slots sit in one end-aligned row.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.screens.SettingsCardContainer

/**
 * The body of an alert dialog without its window: a surface of [containerColor] and [shape],
 * between [minWidth] and [maxWidth] wide, holding the title in [titleColor], the text in
 * [textColor] and, at the bottom end, the dismiss and confirm buttons in [buttonColor]
 * (app.screens.SettingsCardContainer lays the slots out). [onDismissRequest] and [properties]
 * belong to the window (app.ui.CustomAlertDialog).
 */
@Composable
fun AlertDialogContent(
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
    // The title travels through the container's icon slot, with titleColor and titlePadding, while
    // the container's own title slot gets null. textPadding is passed as both titlePadding and
    // textPadding, and textColor as both contentColor and titleContentColor.
    SettingsCardContainer(
        modifier = modifier,
        minWidth = minWidth,
        maxWidth = maxWidth,
        shape = shape,
        containerColor = containerColor,
        contentColor = textColor,
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation,
        contentPadding = contentPadding,
        textContent = textContent,
        iconContent = titleContent,
        titleContent = null,
        iconContentColor = titleColor,
        iconPadding = titlePadding,
        titleContentColor = textColor,
        titlePadding = textPadding,
        textPadding = textPadding,
        buttons = {
            CompositionLocalProvider(LocalContentColor provides buttonColor) {
                // The Box puts buttonsPadding around the full-width row, so the padding applies to
                // the row as a whole rather than to each button.
                Box(Modifier.fillMaxWidth().padding(buttonsPadding)) {
                    // spacedBy with Alignment.End packs the buttons against the end edge with 8 dp
                    // between them. That is the right edge in left-to-right layouts and the left
                    // edge in right-to-left ones.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.End),
                    ) {
                        // Dismiss is placed before confirm, so confirm ends up nearest the end
                        // edge. If one slot emits nothing, only the other button is placed and no
                        // gap is added.
                        dismissContent()
                        confirmContent()
                    }
                }
            }
        },
    )
}
