package app.settings.ui

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.media2.UpdateViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The in-app update check the main screen starts (FlowAction flag 2): asks Play for an update
 * through [viewModel] over [activity]; [forceUpdateDialog] opens when a forced update is due.
 */
class ForceUpdateCheckCoroutine(
    private val activity: Activity,
    private val viewModel: UpdateViewModel?,
    private val forceUpdateDialog: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel?.checkForUpdate(activity, forceUpdateDialog)
    }
}

/**
 * The onDispose result of the update-check effect (FlowAction flag 2): the launched check belongs
 * to the caller's scope, so leaving the composition has nothing to undo here.
 */
class UpdateCheckEffectResult : DisposableEffectResult {
    override fun dispose() {}
}
