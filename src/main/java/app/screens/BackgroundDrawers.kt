/*
 * Two draw callbacks that each fill their whole draw area with one theme colour, chosen when they
 * are constructed.
 */
package app.screens

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.AppThemeColors

/**
 * Paints the area behind a screen's parts in the scheme's colours: [kind] 14 the screen's
 * background, 15 (and any other) the banner strip at its bottom.
 */
class ThemeBackgroundDrawer(private val theme: AppThemeColors, private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // drawRect with no size fills the scope's full size; only kind 14 gets backgroundColor, so
        // 15 or any other number gives container.
        scope.drawRect(if (kind == 14) theme.backgroundColor else theme.container)
    }
}

/** Paints the banner strip at the bottom of the recycle bin in the scheme's container colour. */
class ThemedBackgroundDrawer(private val theme: AppThemeColors) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(theme.container)
    }
}
