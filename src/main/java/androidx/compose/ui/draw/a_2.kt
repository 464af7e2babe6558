package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import runtime.uncheckedCast

/** Compose UI's DrawModifierKt.drawBehind under the name the code calls. */
object a_2 {
    /** drawBehind(onDraw): [onDraw] is a one-argument function of the DrawScope. */
    @JvmStatic fun a(modifier: Modifier, onDraw: Function1<*, *>): Modifier =
        modifier.drawBehind(uncheckedCast<DrawScope.() -> Unit>(onDraw))
}
