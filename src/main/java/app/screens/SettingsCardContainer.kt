/*
 * Wraps the dialog slots in a shaped Surface of bounded width and hands their arrangement to
 * SettingsRowContent. The Box keeps the width between minWidth and maxWidth, and the Surface
 * paints color, elevation and shape. Every slot lambda and padding is forwarded unchanged, and
 * SettingsRowContent skips null slots.
 */
package app.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * textContent, iconContent and titleContent may be null, but buttons may not, and the buttons are
 * always composed.
 */
@Composable
fun SettingsCardContainer(
    modifier: Modifier,
    minWidth: Dp,
    maxWidth: Dp,
    shape: androidx.compose.ui.graphics.Shape,
    containerColor: Color,
    contentColor: Color,
    tonalElevation: Dp,
    shadowElevation: Dp,
    contentPadding: PaddingValues,
    textContent: (@Composable () -> Unit)?,
    iconContent: (@Composable () -> Unit)?,
    titleContent: (@Composable () -> Unit)?,
    iconContentColor: Color,
    iconPadding: PaddingValues,
    titleContentColor: Color,
    titlePadding: PaddingValues,
    textPadding: PaddingValues,
    buttons: @Composable () -> Unit,
) {
    // propagateMinConstraints passes the minimum width on to the Surface.
    Box(
        modifier = modifier.widthIn(min = minWidth, max = maxWidth),
        propagateMinConstraints = true,
    ) {
        // The Surface is both clipped to shape and given it, so its content is cut to the same
        // outline that its background and shadow follow.
        Surface(
            modifier = Modifier.clip(shape),
            shape = shape,
            color = containerColor,
            contentColor = contentColor,
            tonalElevation = tonalElevation,
            shadowElevation = shadowElevation,
        ) {
            // contentColor also colors the text.
            SettingsRowContent(
                contentPadding = contentPadding,
                text = textContent,
                icon = iconContent,
                title = titleContent,
                iconContentColor = iconContentColor,
                iconPadding = iconPadding,
                titleContentColor = titleContentColor,
                titlePadding = titlePadding,
                textContentColor = contentColor,
                textPadding = textPadding,
                buttons = buttons,
            )
        }
    }
}
