/*
 * Exposes the app's colour type and its composition local under this package, and wraps content in
 * the app theme. The dark-mode choice is read from the stored preference through the current
 * context whenever AppTheme recomposes.
 */
package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.platform.LocalContext
import app.screens.AppSettings
import app.theme.AppThemeColors
import app.theme.Theme

/** The app's colour scheme read as Compose Colors (app.theme.AppThemeColors). */
typealias AppTheme = AppThemeColors

/** The local that provides it (AppTheme2.customColorsLocal). */
val LocalAppTheme: ProvidableCompositionLocal<AppThemeColors>
    get() = app.theme.LocalAppTheme

/** The app theme (AppTheme2.ThemeContent) around [content], in the mode the dark-theme preference chooses. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val darkTheme = AppSettings.isDarkTheme(LocalContext.current)
    // content is wrapped as a remembered, tracked composable lambda and passed with the current
    // composer.
    Theme.AppTheme(darkTheme, false, null, rememberComposableLambda(-1208474110, true, content), currentComposer, 0, 0)
}
