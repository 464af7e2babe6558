/*
 * Fills the whole draw area with a two-color gradient from start_color to end_color, as a callback
 * that takes a DrawScope. Kinds 0 and 4 and any unmatched value use
 * GradientBrushes.horizontalGradient. Kinds 1, 2 and 3 use verticalGradient. Each branch builds
 * its brush and then fills the area with it.
 */
package app.settings.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.graphics.GradientBrushes

/**
 * Colors are kept as Long. toULong keeps all 64 bits, so a value taken from Color.value.toLong()
 * comes back as the same color.
 */
class GradientDrawBehind(val start_color: Long,
    val end_color: Long,
    val kind: Int) : Function1<DrawScope, Any>
{
    override fun invoke(p1: DrawScope): Any
    {
        when(kind)
        {
            0->
            {
                val drawScope = p1

                // start_color is the first entry in the list and end_color the second.
                val brush = GradientBrushes.horizontalGradient(
                    listOf(
                        Color(start_color.toULong()),
                        Color(end_color.toULong())
                    )
                )
                // drawRect with only a brush fills from the origin over the full DrawScope size;
                // its Unit result is what invoke returns.
                return drawScope.drawRect(brush = brush)
            }

            1 ->
            {
                val drawScope = p1

                // Same fill as kind 0, but with verticalGradient.
                val brush = GradientBrushes.verticalGradient(
                    listOf(
                        Color(start_color.toULong()),
                        Color(end_color.toULong())
                    )
                )
                return drawScope.drawRect(brush = brush)
            }
            2 ->
            {
                val drawScope =p1

                // Identical to kind 1.
                val brush = GradientBrushes.verticalGradient(
                    listOf(
                        Color(start_color.toULong()),
                        Color(end_color.toULong())
                    )
                )
                   return drawScope.drawRect(brush = brush)
            }

            3 ->
            {
                val drawScope=p1

                // Identical to kind 1.
                val brush = GradientBrushes.verticalGradient(
                    listOf(
                        Color(start_color.toULong()),
                        Color(end_color.toULong())
                    )
                )
                   return drawScope.drawRect(brush = brush)
            }

            4->
            {
                val drawScope =p1

                // Identical to kind 0.
                val brush = GradientBrushes.horizontalGradient(
                    listOf(
                        Color(start_color.toULong()),
                        Color(end_color.toULong())
                    )
                )
                   return drawScope.drawRect(brush = brush)
            }

            else ->{
                val drawScope =p1

                // Identical to kind 0.
                val brush = GradientBrushes.horizontalGradient(
                    listOf(
                        Color(start_color.toULong()),
                        Color(end_color.toULong())
                    )
                )
                   return drawScope.drawRect(brush = brush)
            }
        }
    }
}
