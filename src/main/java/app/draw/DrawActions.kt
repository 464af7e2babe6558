/*
 * A draw callback that takes an untyped scope, casts it to DrawScope and fills that scope's whole
 * area with the colour packed in color.
 */
package app.draw

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draw-behind actions, by case: 5 fills the area with [color] (a packed Color value), the
 * background of ButtonContent's box.
 */
class DrawActions(private val color: Long, private val case: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        // The cast throws ClassCastException if anything other than a DrawScope is passed in.
        val drawScope = scope as DrawScope
        drawScope.drawRect(Color(color.toULong()))
    }
}
