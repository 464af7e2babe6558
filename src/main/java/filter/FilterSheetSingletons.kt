package filter

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

/** Composable lambdas of the filter sheet that capture nothing. */
@OptIn(ExperimentalMaterial3Api::class)
object FilterSheetSingletons {
    /** The sheet's drag handle (BottomSheetDefaults.DragHandle). */
    @JvmField
    val dragHandle: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }
}
