/*
 * Gives the app theme's colour class the names AppTheme and AppColors, and exposes its composition
 * local as LocalAppColors.
 */
package app.ui3

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme.AppThemeColors

/** The app's colour scheme read as Compose Colors (app.theme.AppThemeColors); AppTheme.colors is the provided one. */
typealias AppTheme = AppThemeColors

/**
 * A second name for the same class, so AppColors and AppTheme values are interchangeable.
 */
typealias AppColors = AppThemeColors

/** The local that provides it (AppTheme2.customColorsLocal). */
val LocalAppColors: ProvidableCompositionLocal<AppThemeColors>
    get() = app.theme.LocalAppTheme
