package app.screens

/** The app's colour scheme (app.theme.AppTheme) under the name this package uses. */
typealias AppTheme = app.theme.AppTheme
