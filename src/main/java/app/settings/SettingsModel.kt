package app.settings

/** The settings screen's colour scheme (app.theme.AppTheme), under the name the settings pieces take it by. */
typealias SettingsModel = app.theme.AppTheme
