/*
 * Both fields hold the very same LocalAppTheme object, so reading either one resolves the same
 * provided colour scheme.
 */
package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme.AppThemeColors

/** The local that provides the app's colour scheme (AppTheme2.customColorsLocal), as these callers consume it. */
object AppTheme2 {
    @JvmField
    val localTheme: ProvidableCompositionLocal<AppThemeColors> = app.theme.LocalAppTheme

    @JvmField
    val colors: ProvidableCompositionLocal<AppThemeColors> = app.theme.LocalAppTheme
}
