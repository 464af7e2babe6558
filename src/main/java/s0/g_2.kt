package s0

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import material.Lowered

/**
 * Compose's Stroke(width, miter, cap, join) in its compiled default-mask form: bit 1 of [defaults] takes the
 * default miter, bit 2 the default cap, bit 3 the default join; cap and join are raw StrokeCap/StrokeJoin values.
 */
fun g_2(width: Float, cap: Int, miter: Float, join: Int, defaults: Int): Stroke = Stroke(
    width = width,
    miter = if (defaults and 0b10 != 0) Stroke.DefaultMiter else miter,
    cap = if (defaults and 0b100 != 0) Stroke.DefaultCap else Lowered.box(StrokeCap::class.java, cap),
    join = if (defaults and 0b1000 != 0) Stroke.DefaultJoin else Lowered.box(StrokeJoin::class.java, join),
)
