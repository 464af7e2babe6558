/*
 * Supplies a Compose content lambda that hands v1_2.e three things: a DismissAction of kind 0, a
 * modifier built from the compact flag (45 when compact, else 48), and the ThemeHolder wrapped in
 * DialogContentLambda.
 */
package app.screens

import S.v1_2
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.settings.ui.DialogContentLambda
import app.ui2.ThemeHolder

class AnimatedDialogContent(
    private val compact: Boolean,
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val content: ThemeHolder,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, flags: Int) {
        // With kind 0, dismissing logs the force-update close event and clears
        // MainFinalActivity.inForeground before onDismiss runs.
        v1_2.e(DismissAction(context, onDismiss, 0),
            androidx.compose.foundation.layout.c_2.i(Modifier, if (compact) 45 else 48),
            false,
            null,
            e0.d_2.d(-523249541, DialogContentLambda(content, 2), composer),
            composer,
            196608,
        )
    }
}
