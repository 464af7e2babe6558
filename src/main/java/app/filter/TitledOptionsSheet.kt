/*
 * Turns a titled multi-choice list into a Function2<Composer, Int, Unit> for use as composable
 * content. Type 0 renders UiHelpers.ShowMultiChoiceList and any other type renders
 * ComposeViewHelpers.showSelectionList. Both get the same title, options, shared selection state,
 * image count and context.
 */
package app.filter

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.updateChangedFlags
import app.ui.UiHelpers
import app.util.ComposeViewHelpers

class TitledOptionsSheet(
    private val title: String,
    private val options: Array<String>,
    private val selectedOptions: MutableState<List<String>>,
    private val totalImagesCount: Float,
    private val context: Context,
    // not read
    changed: Int,
    private val type: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // p2 is not forwarded; both branches pass updateChangedFlags(290241) as the change flags
        // alongside the caller's composer.
        when (type) {
            0 -> UiHelpers.ShowMultiChoiceList(
                title,
                options,
                selectedOptions,
                totalImagesCount,
                context,
                p1,
                updateChangedFlags(290241),
            )

            else -> ComposeViewHelpers.showSelectionList(
                title,
                options,
                selectedOptions,
                totalImagesCount,
                context,
                p1,
                updateChangedFlags(290241),
            )
        }
    }
}
