package app.media2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import app.item.MainClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.ceil

/**
 * Example: 10 items with spanCount 3 give 4 columns. At 100dp per column and 8dp padding, the
 * width is 416dp, capped at maxGroupWidthDp. An empty group gets only the padding width.
 */
suspend fun calculateGroupSizes(
    groups: List<MainClass>,
    spanCount: Int,
    columnWidthDp: Float,
    horizontalPaddingDp: Float,
    maxGroupWidthDp: Float,
    viewModel: MainViewModel,
    isSelectAllChecked: MutableState<Boolean>
) {
    // Keeps the groups' order. A repeated group key overwrites the earlier width.
    val map = LinkedHashMap<Int, Dp>(groups.size)

    for (group in groups) {
        // Number of grid columns
        val columns = ceil(group.list.size / spanCount.toFloat()).toInt()

        // Base group width (grid)
        var calculatedGroupWidth =
            (columns * columnWidthDp) + (horizontalPaddingDp * 2)

        // Limit to max allowed width
        if (calculatedGroupWidth > maxGroupWidthDp) {
            calculatedGroupWidth = maxGroupWidthDp
        }

        map[group.group] = Dp(calculatedGroupWidth)

    }

    // The main dispatcher receives the complete map in a single call.
    withContext(Dispatchers.Main) {
        cacheMergeLambda(viewModel, map, isSelectAllChecked)
    }
}
