package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme.AppThemeColors

/** The local that provides the app's colour scheme (AppTheme2.customColorsLocal). */
val LocalAppColors: ProvidableCompositionLocal<AppThemeColors>
    get() = app.theme.LocalAppTheme
