/*
 * Fills the whole draw area with a two-colour, top-to-bottom gradient, unpacking the colour Longs
 * each time it draws.
 */
package navigation

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws a dialog background: a vertical gradient from [startColor] at the top to [endColor] at the
 * bottom (packed Colors). [kind] 4 is the terms dialog.
 */
class BackgroundDrawer(private val startColor: Long, private val endColor: Long, private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Any kind other than 4 throws IllegalStateException before anything is drawn.
        check(kind == 4) { "unknown drawer $kind" }
        scope.drawRect(Brush.verticalGradient(listOf(Color(startColor.toULong()), Color(endColor.toULong()))))
    }
}
