package app.ui2

/** The app's colour scheme (app.theme.AppTheme), as the force-update dialog's close button holds it. */
typealias ThemeHolder = app.theme.AppTheme
