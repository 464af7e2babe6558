/*
 * Gives the theme types extra names, so callers using any of them share one type.
 */
package app.theme

/** The scheme class under the names compiled-shape callers cast to (long colour fields). */
typealias AppColors = AppTheme

typealias ThemeColors = AppTheme

/** The scheme read as Compose Colors, under the name the language screen takes it by. */
typealias AppPalette = AppThemeColors
