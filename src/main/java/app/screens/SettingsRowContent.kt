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
 * Header and subtitle sit side by side, start-aligned. Below them come leadingIcon, then trailing.
 */
@Composable
fun SettingsRowContent(
    padding: PaddingValues,
    leadingIcon: (@Composable () -> Unit)?,
    header: (@Composable () -> Unit)?,
    subtitle: (@Composable () -> Unit)?,
    titleColor: Color,
    titleStyle: PaddingValues,
    subtitleColor: Color,
    subtitleStyle: PaddingValues,
    detailStyle: Color,
    detailStyle2: PaddingValues,
    trailing: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.padding(padding),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.align(Alignment.Start),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The header only gets a content color. Its text style is inherited unchanged.
            if (header != null) {
                CompositionLocalProvider(LocalContentColor provides titleColor) {
                    Box(Modifier.padding(titleStyle)) { header() }
                }
            }
            if (subtitle != null) {
                CompositionLocalProvider(
                    LocalContentColor provides subtitleColor,
                    LocalTextStyle provides LocalTextStyle.current.merge(MaterialTheme.typography.headlineSmall),
                ) {
                    Box(Modifier.padding(subtitleStyle)) { subtitle() }
                }
            }
        }
        // Both spacers are fixed, so 30dp of vertical gap remains even when every optional slot is
        // null.
        Spacer(Modifier.height(20.dp))
        // Despite its name, leadingIcon is drawn below the row with the bodyMedium style and
        // detailStyle color.
        if (leadingIcon != null) {
            CompositionLocalProvider(
                LocalContentColor provides detailStyle,
                LocalTextStyle provides LocalTextStyle.current.merge(MaterialTheme.typography.bodyMedium),
            ) {
                Box(Modifier.padding(detailStyle2)) { leadingIcon() }
            }
        }
        Spacer(Modifier.height(10.dp))
        // trailing is always composed, with labelLarge merged over the inherited style.
        CompositionLocalProvider(
            LocalTextStyle provides LocalTextStyle.current.merge(MaterialTheme.typography.labelLarge),
        ) {
            trailing()
        }
    }
}
