package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The slots of an alert dialog: icon and title sit side by side, start-aligned. Below them come the
 * text, then the buttons.
 */
@Composable
fun SettingsRowContent(
    contentPadding: PaddingValues,
    text: (@Composable () -> Unit)?,
    icon: (@Composable () -> Unit)?,
    title: (@Composable () -> Unit)?,
    iconContentColor: Color,
    iconPadding: PaddingValues,
    titleContentColor: Color,
    titlePadding: PaddingValues,
    textContentColor: Color,
    textPadding: PaddingValues,
    buttons: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.padding(contentPadding),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.align(Alignment.Start),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon only gets a content color. Its text style is inherited unchanged.
            if (icon != null) {
                CompositionLocalProvider(LocalContentColor provides iconContentColor) {
                    Box(Modifier.padding(iconPadding)) { icon() }
                }
            }
            if (title != null) {
                CompositionLocalProvider(
                    LocalContentColor provides titleContentColor,
                    LocalTextStyle provides LocalTextStyle.current.merge(MaterialTheme.typography.headlineSmall),
                ) {
                    Box(Modifier.padding(titlePadding)) { title() }
                }
            }
        }
        // Both spacers are fixed, so 30dp of vertical gap remains even when every optional slot is
        // null.
        Spacer(Modifier.height(20.dp))
        // The text is drawn below the row with the bodyMedium style.
        if (text != null) {
            CompositionLocalProvider(
                LocalContentColor provides textContentColor,
                LocalTextStyle provides LocalTextStyle.current.merge(MaterialTheme.typography.bodyMedium),
            ) {
                Box(Modifier.padding(textPadding)) { text() }
            }
        }
        Spacer(Modifier.height(10.dp))
        // The buttons are always composed, with labelLarge merged over the inherited style.
        CompositionLocalProvider(
            LocalTextStyle provides LocalTextStyle.current.merge(MaterialTheme.typography.labelLarge),
        ) {
            buttons()
        }
    }
}
