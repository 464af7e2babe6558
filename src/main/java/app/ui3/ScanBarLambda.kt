/*
 * Captures the arguments of a MainScreen call, among them the theme, the view model, two snapshot
 * lists and the filter-toast state, so that it can run as a composable (Composer, Int) lambda.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.updateChangedFlags
import app.media2.MainViewModel
import app.theme.AppTheme
import androidx.compose.runtime.snapshots.SnapshotStateList as s_2

class ScanBarLambda(
    private val currentTheme: AppTheme,
    private val viewModel: MainViewModel,
    private val context: Context,
    private val mainList: s_2<*>,
    private val deleteList: s_2<*>,
    private val showToast: Boolean,
    private val isToShowFilterToast: MutableState<Boolean>,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming Int is unused; the stored changed value gets its lowest bit set before
     * updateChangedFlags, while defaults is forwarded as is.
     */
    override operator fun invoke(composer: Composer, i: Int) {
        MainScreen(
            currentTheme,
            viewModel,
            context,
            mainList,
            deleteList,
            showToast,
            isToShowFilterToast,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
