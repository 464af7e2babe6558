/*
 * Two aliases name the same app theme class, so either import resolves to it.
 */
package U3

/** The app's colour scheme (app.theme.AppTheme) under the names compiled-shape code imports. */
typealias AppTheme = app.theme.AppTheme

typealias b_2 = app.theme.AppTheme
