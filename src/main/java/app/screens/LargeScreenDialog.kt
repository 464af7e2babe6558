/*
 * A (Composer, Int) lambda that keeps the six arguments of d_2.i and passes them back to it with
 * the given composer each time it is invoked.
 */
package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.updateChangedFlags
import app.util.DialogCallback

class LargeScreenDialog(
    val width: Float,
    val height: Float,
    val setShowDialog: (Boolean) -> Unit,
    val callback: DialogCallback,
    val isLargeScreen: MutableState<Boolean>,
    val changed: Int
) : (Composer, Int) -> Unit {

    // Re-runs the dialog composable with the captured arguments on recomposition
    override fun invoke(composer: Composer, i: Int) {
        // The lowest bit of the stored changed flags is set before updateChangedFlags processes
        // them. The incoming i is not passed on.
        com.bumptech.glide.d_2.i(
            width, height, setShowDialog, callback, isLargeScreen, composer,
            updateChangedFlags(changed or 1)
        )
    }

}
