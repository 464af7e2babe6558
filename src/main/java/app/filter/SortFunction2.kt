/*
 * Stores the arguments for a sort composable and passes them on when invoked. invoke uses
 * caseIndex to pick one of two content functions. It passes the captured values to that function
 * unchanged, with the Composer taken from its first argument.
 */
package app.filter

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.updateChangedFlags
import cards.CardWrapper
import app.duplicate.actions.ScanCompletionHandler
import app.media2.MainViewModel
import app.media2.SelectionLimitType
import app.filter.FlowValueHolder as MutableFlowValue
import app.theme.AppTheme
import app.ui.UiHelpers

// Restart callback that re-runs the sort content with the captured arguments and the given composer
class SortFunction2(
    val target: (Any?) -> Any?,
    val repository: AppTheme,
    val mainActivityViewModel: MainViewModel,
    val sortTypeOrder: Pair<SelectionLimitType, Boolean>,
    val sortTypeOrderCurrent: MutableFlowValue,
    val ascDscCount: MutableState<Any?>,
    val ascDscSize: MutableState<Any?>,
    val context: Context,
    changedFlags: Int,
    val caseIndex: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Only caseIndex 0 goes to ListItemContent. Every other value goes to cardContent, whose
        // cast makes target a ScanCompletionHandler or throws ClassCastException.
        when (caseIndex) {
            0 -> {
                // p1 must be a Composer or the cast throws. p2 is never read. Both branches pass
                // the same constant through updateChangedFlags.
                UiHelpers.ListItemContent(target,
                    repository, mainActivityViewModel, sortTypeOrder, sortTypeOrderCurrent, ascDscCount, ascDscSize, context,
                    p1 as Composer, updateChangedFlags(18579969))
            }

            else -> {
                CardWrapper.cardContent(target as ScanCompletionHandler,
                    repository, mainActivityViewModel, sortTypeOrder, sortTypeOrderCurrent, ascDscCount, ascDscSize, context,
                    p1 as Composer, updateChangedFlags(18579969))
            }
        }
        return Unit
    }
}
