package app.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme.AppThemeColors

/** The app's colour scheme read as Compose Colors (app.theme.AppThemeColors). */
typealias AppTheme = AppThemeColors

/** The local that provides it (AppTheme2.customColorsLocal). */
val LocalAppTheme: ProvidableCompositionLocal<AppThemeColors>
    get() = app.theme.LocalAppTheme
