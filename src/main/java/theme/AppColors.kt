package theme

/** The app's colour scheme (app.theme.AppTheme) under another name compiled-shape code casts to. */
typealias AppColors = app.theme.AppTheme
