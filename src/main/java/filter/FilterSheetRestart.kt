package filter

import android.content.Context
import androidx.compose.runtime.Composer
import app.media2.MainViewModel
import app.ui3.AppPreferences
import app.util.ComposeViewHelpers
import kotlinx.coroutines.CoroutineScope
import runtime.updateChangedFlags

/** Restart lambda of the filter sheet's content ([kind] 1): recomposes ComposeViewHelpers.filterSheetContent. */
class FilterSheetRestart(
    private val preferences: AppPreferences,
    private val context: Context,
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        check(kind == 1) { "unknown restart $kind" }
        ComposeViewHelpers.filterSheetContent(preferences, context, scope, viewModel, onDismiss, composer, updateChangedFlags(changed or 1))
    }
}
