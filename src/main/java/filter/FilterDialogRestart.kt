package filter

import androidx.compose.runtime.Composer
import app.media2.MainViewModel
import app.ui3.AppPreferences
import app.util.ComposeViewHelpers
import runtime.updateChangedFlags

/** Restart lambda of the filter bottom sheet ([kind] 1): recomposes ComposeViewHelpers.filterBottomSheet. */
class FilterDialogRestart(
    private val preferences: AppPreferences,
    private val viewModel: MainViewModel,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        check(kind == 1) { "unknown restart $kind" }
        ComposeViewHelpers.filterBottomSheet(preferences, viewModel, onDismiss, composer, updateChangedFlags(changed or 1))
    }
}
