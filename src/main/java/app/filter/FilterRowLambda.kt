/*
 * Wraps UiHelper.showExpandableGroupRow in a (Composer, Int) lambda so the row can be passed as
 * composable content. The caller's changed flags, with the lowest bit forced on, go through
 * updateChangedFlags, and the lambda's own Int argument is ignored.
 */
package app.filter

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import runtime.updateChangedFlags
import app.theme.AppTheme
import app.ui2.UiHelper

fun FilterRowLambda(
    listOfAllTypes: SnapshotStateList<String>,
    toConsider: Boolean,
    titleText: String,
    excludeFileValueList: Array<String>,
    selectedOptions: MutableState<List<String>>,
    index: Int,
    boxWidthDp: Float,
    context: Context,
    currentTheme: AppTheme,
    onRowClick: (Boolean) -> Unit,
    changed: Int
): (Composer, Int) -> Unit {

    return { composer, _ ->

        UiHelper.showExpandableGroupRow(
            listOfAllTypes, toConsider, titleText, excludeFileValueList, selectedOptions,
            index, boxWidthDp, context, currentTheme, onRowClick, composer,
            updateChangedFlags(changed or 1)
        )
    }
}
