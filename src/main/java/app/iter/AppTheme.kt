/*
 * Makes both theme types usable from this package without a longer import.
 */
package app.iter

/** The app's colour scheme (app.theme.AppTheme) and its theme holder under the names RowCardContent imports. */
typealias AppTheme = app.theme.AppTheme

typealias AppTheme2 = app.theme.AppTheme2
