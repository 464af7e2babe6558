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

@Composable
fun SettingsCardContainer(
    modifier: Modifier,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    shape: androidx.compose.ui.graphics.Shape,
    containerColor: Color,
    contentColor: Color,
    elevation: Dp,
    borderWidth: Dp,
    titleStyle: PaddingValues,
    headerContent: (@Composable () -> Unit)?,
    bodyContent: (@Composable () -> Unit)?,
    footerContent: (@Composable () -> Unit)?,
    titleColor: Color,
    subtitleStyle: PaddingValues,
    subtitleColor: Color,
    detailStyle: PaddingValues,
    trailingStyle: PaddingValues,
    trailingContent: @Composable () -> Unit,
) {
    // Width is bounded with horizontalPadding as the minimum and verticalPadding as the maximum.
    // propagateMinConstraints passes that minimum on to the Surface.
    Box(
        modifier = modifier.widthIn(min = horizontalPadding, max = verticalPadding),
        propagateMinConstraints = true,
    ) {
        Surface(
            modifier = Modifier.clip(shape),
            shape = shape,
            color = containerColor,
            contentColor = contentColor,
            tonalElevation = elevation,
            shadowElevation = borderWidth,
        ) {
            // Slots are remapped: headerContent fills leadingIcon, bodyContent fills header and
            // footerContent fills subtitle. contentColor also colors the leadingIcon slot.
            SettingsRowContent(
                padding = titleStyle,
                leadingIcon = headerContent,
                header = bodyContent,
                subtitle = footerContent,
                titleColor = titleColor,
                titleStyle = subtitleStyle,
                subtitleColor = subtitleColor,
                subtitleStyle = detailStyle,
                detailStyle = contentColor,
                detailStyle2 = trailingStyle,
                trailing = trailingContent,
            )
        }
    }
}
