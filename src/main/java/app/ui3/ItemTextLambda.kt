/*
 * Captures the arguments of a listItem call so that it can run as a composable (Composer, Int)
 * lambda and be run again on recomposition with the same values.
 */
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.updateChangedFlags

class ItemTextLambda(
    private val itemText: String,
    private val orderByTimeAscending: MutableState<Boolean>,
    private val isToShowInGrid: MutableState<Boolean>,
    private val totalSize: Long,
    private val isSelected: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming Int is unused; the stored changed value gets its lowest bit set before going
     * through updateChangedFlags, and defaults is passed on unchanged.
     */
    override operator fun invoke(composer: Composer, i: Int) {
        listItem(
            itemText,
            orderByTimeAscending,
            isToShowInGrid,
            totalSize,
            isSelected,
            onClick,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
