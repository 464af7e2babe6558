package theme

/** The app's colour scheme (app.theme.AppTheme) under the name compiled-shape code imports. */
typealias AppTheme = app.theme.AppTheme
