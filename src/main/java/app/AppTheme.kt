package app

/** The app's colour scheme read as Compose Colors (app.theme.AppThemeColors). */
typealias AppTheme = app.theme.AppThemeColors
