/*
 * Captures the arguments of a selectionBar call, including the select-mode and select-all states,
 * a size, a SettingsClickAction and an AppRouteLambda, so that it can run as a composable
 * (Composer, Int) lambda.
 */
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.updateChangedFlags
import app.screens.SettingsClickAction
import app.settings.ui.AppRouteLambda

class SelectedCountLambda(
    private val itemText: String,
    private val isSelectMode: MutableState<Boolean>,
    private val textSelectedCountRBin: String,
    private val selectAllItems: MutableState<Boolean>,
    private val size: Long,
    private val item: SettingsClickAction,
    private val listState: AppRouteLambda,
    // not read; the bar is recomposed with fixed flags
    changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming Int is ignored too; every call passes updateChangedFlags(49) together with the
     * current composer.
     */
    override operator fun invoke(composer: Composer, i: Int) {
        selectionBar(
            itemText,
            isSelectMode,
            textSelectedCountRBin,
            selectAllItems,
            size,
            item,
            listState,
            composer,
            updateChangedFlags(49)
        )
    }
}
