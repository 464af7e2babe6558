/*
 * Composable lambda that takes padding, a composer and changed flags. It builds a
 * GradientDrawBehind draw lambda from startColor and endColor, applies it to a full-size modifier
 * padded by p1, and hands a kind 0 RateUsDialogContent to O1_2.a. The painter is remembered and
 * rebuilt only when either colour changes. The configuration, the three states, the context and
 * the actions pass unchanged into the dialog content.
 */
package app.screens

import S.O1_2
import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.settings.ui.ContextAction
import app.settings.ui.FlowAction
import app.settings.ui.GradientDrawBehind

class RateUsScreenContent(
    val startColor: Long,
    val endColor: Long,
    val configuration: Configuration,
    val stateOne: State<Any?>,
    val stateTwo: State<Any?>,
    val stateThree: State<Any?>,
    val context: Context,
    val dataHolder: ContextAction,
    val actions: FlowAction,
    val onDismiss: () -> Unit
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as PaddingValues
        p2 as Composer
        val changed = (p3 as Number).toInt()
        // If the caller left the padding bits under 0xe empty, the composer decides: 4 when p1
        // changed and 2 when it did not. For example, changed = 16 with equal padding gives dirty
        // 18, and 18 masked by 0x5b is 18, so a skipping composer skips. Changed padding gives 20,
        // which masks to 16, so the content recomposes.
        val dirty = if ((changed and 0xe) == 0) changed or (if (p2.changed(p1)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // background painter, recreated when either color changes
            p2.startReplaceableGroup(-1200196379)
            val startColor = this.startColor
            val startChanged = p2.changed(startColor)
            val endColor = this.endColor
            val colorsChanged = startChanged or p2.changed(endColor)
            var painter = p2.rememberedValue()
            // The painter is also created on first composition, while the slot still holds
            // Composer.Empty.
            if (colorsChanged || painter === Composer.Empty) {
                painter = GradientDrawBehind(startColor, endColor, 5)
                p2.updateRememberedValue(painter)
            }
            val onDraw = painter as (Any?) -> Any?
            p2.endReplaceableGroup()
            val modifier = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.layout.c_2.b(androidx.compose.ui.draw.a_2.a(Modifier, onDraw), 1.0f),
                p1
            )
            val transparent = q0.p_2.j
            O1_2.a(
                modifier, null, transparent, 0L, 0.0f, 0.0f, null,
                e0.d_2.d(
                    1770128482,
                    RateUsDialogContent(
                        configuration,
                        stateOne,
                        stateTwo,
                        stateThree,
                        context,
                        dataHolder,
                        actions,
                        onDismiss
                    ),
                    p2
                ),
                p2, 12583296, 122
            )
        }
        return Unit
    }
}
