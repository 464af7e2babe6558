package ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import runtime.uncheckedCast

/** Compose UI's draw modifiers (the file facade DrawModifierKt) under the names the compiled-shape code calls. */
object DrawModifierKt {
    /** drawBehind with the draw callback held untyped (a (DrawScope) -> Unit). */
    @JvmStatic fun drawBehind(modifier: Modifier, onDraw: Function1<*, *>): Modifier =
        modifier.drawBehind(uncheckedCast<DrawScope.() -> Unit>(onDraw))
}
