/*
 * Puts the theme composable and the typography under the object names callers use, forwarding
 * every argument to AppTheme2.ThemeContent unchanged.
 */
package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** The theme composable under the name ScreenContent calls it by (Theme.AppTheme). */
object Theme {
    /**
     * JvmStatic gives Java callers a static method; composer, changed and defaults pass through
     * exactly as the caller built them.
     */
    @JvmStatic
    fun AppTheme(
        darkTheme: Boolean,
        dynamicColor: Boolean,
        highContrast: Boolean?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) = AppTheme2.ThemeContent(darkTheme, dynamicColor, highContrast, content, composer, changed, defaults)
}

/** The app typography under the name ScreenContent reads it by (Type.AppTypography). */
object Type {
    /**
     * Read once, when Type first loads.
     */
    @JvmField
    val AppTypography = app.theme.AppTypography.typography
}
