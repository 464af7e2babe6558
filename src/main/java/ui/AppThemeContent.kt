package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.theme.Theme

/**
 * The app theme (AppTheme2.ThemeContent: colour scheme, app colours and layout direction) around
 * [content], in light or dark as [darkTheme] says; the other theme arguments keep their defaults.
 */
@Composable
fun AppThemed(darkTheme: Boolean, content: @Composable () -> Unit) {
    // content is wrapped as a tracked composable lambda under a fixed key, and currentComposer
    // hands this call's composer to the theme.
    Theme.AppTheme(darkTheme, true, null, composableLambdaInstance(-1290711641, true, content), currentComposer, 0, 6)
}
