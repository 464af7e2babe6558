/*
 * Holds a colour scheme and a case number and draws into the given DrawScope when invoked. Only
 * case 13 has a body; any other case throws IllegalArgumentException on the first draw.
 */
package actions

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.AppThemeColors

/**
 * A drawBehind block of the settings screen in the scheme [theme]; [case] 13: the hairline in the
 * divider colour along the top of the footer, which separates it from the settings list.
 */
class ModelDrawAction(private val theme: AppThemeColors, private val case: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        when (case) {
            // Both ends have y = 0, so the 1 px line sits on the top edge; for example, a width of
            // 1080 draws from (0,0) to (1080,0).
            13 -> scope.drawLine(theme.divider, Offset.Zero, Offset(scope.size.width, 0f), strokeWidth = 1f)
            else -> throw IllegalArgumentException("no body for case $case")
        }
    }
}
