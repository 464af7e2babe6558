/*
 * Exposes a few scheme colours as composable getters, so call sites can read one colour without
 * fetching the scheme first.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The scheme the nearest ThemeContent provides, read member by member, as MaterialTheme.colorScheme
 * is (AppTheme2.colors, AppTheme2.current).
 */
object CurrentAppTheme {
    /**
     * Each getter reads LocalAppTheme on every call, so it must run inside composition and returns
     * the colour of the scheme provided nearest above. These getters delegate to the
     * AppThemeColors getters, so backgroundColor reads its own field while cardBackground and
     * surface read container.
     */
    val backgroundColor: Color @Composable @ReadOnlyComposable get() = LocalAppTheme.current.backgroundColor
    val cardBackground: Color @Composable @ReadOnlyComposable get() = LocalAppTheme.current.cardBackground
    val divider: Color @Composable @ReadOnlyComposable get() = LocalAppTheme.current.divider
    val onSurface: Color @Composable @ReadOnlyComposable get() = LocalAppTheme.current.onSurface
    val subTitleTextColor: Color @Composable @ReadOnlyComposable get() = LocalAppTheme.current.subTitleTextColor
    val surface: Color @Composable @ReadOnlyComposable get() = LocalAppTheme.current.surface
    val textPrimary: Color @Composable @ReadOnlyComposable get() = LocalAppTheme.current.textPrimary
    val textSecondary: Color @Composable @ReadOnlyComposable get() = LocalAppTheme.current.textSecondary
    val titleTextColor: Color @Composable @ReadOnlyComposable get() = LocalAppTheme.current.titleTextColor
}
