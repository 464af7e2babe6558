/*
 * A draw lambda that fills the whole draw area with the theme's vertical gradient. The same lambda
 * class serves several call sites, told apart by kind.
 */
package app.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.AppThemeColors

/**
 * The theme's backdrop drawn behind a header, card or footer: a vertical gradient from the
 * theme's gradient start to its gradient end colour over the drawn area. [kind] tells the call
 * sites apart.
 */
class ThemeBackdropLambda(private val theme: app.theme.AppTheme, private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // AppTheme is assigned to AppThemeColors without a cast, so the gradient colours are read
        // straight from the theme.
        val colors: AppThemeColors = theme
        // endY is the draw area's height, so the gradient spans exactly the rect. For example, a
        // 120px header goes from gradientStart at y 0 to gradientEnd at y 120.
        scope.drawRect(
            brush = Brush.verticalGradient(
                listOf(colors.gradientStart, colors.gradientEnd),
                startY = 0f,
                endY = scope.size.height,
            ),
            topLeft = Offset.Zero,
            size = scope.size,
        )
    }
}
