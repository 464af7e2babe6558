/*
 * Draws the onboarding screen inside the app theme.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.screens.AppSettings
import app.ui.UiHelpers

/**
 * The onboarding (terms and privacy) screen of GDPRActivity, in the user's theme: its body is
 * UiHelpers.ShowMainScreenContent (accept button, policy links, terms dialog).
 */
@Composable
fun GdprContent() {
    // The dark setting is read from AppSettings again at each composition of this call.
    AppThemed(AppSettings.isDarkTheme(LocalContext.current)) {
        UiHelpers.ShowMainScreenContent(0, currentComposer)
    }
}
