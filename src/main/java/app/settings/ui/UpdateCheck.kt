/*
 * Runs an update check when the main screen enters composition and shows a force-update dialog
 * when the check asks for one. The parts are linked by the remembered forceUpdateDialog flag: the
 * check receives it through the view model, and the host reads it to decide whether to draw the
 * dialog. The effect is keyed on Unit, so it runs once per entry into composition. Its disposal
 * does nothing, so the launched work is bound only to the scope the host remembers.
 */
package app.settings.ui

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.media2.UpdateViewModel
import app.screens.AnimatedDialogContent
import app.screens.ClickAction
import app.theme.LocalAppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import kotlinx.coroutines.CoroutineScope
import runtime.composeWith
import runtime.uncheckedCast

/**
 * The in-app update check the main screen starts (FlowAction flag 2): asks Play for an update
 * through [viewModel] over [activity]; [forceUpdateDialog] opens when a forced update is due.
 */
class ForceUpdateCheckCoroutine(
    private val activity: Activity,
    private val viewModel: UpdateViewModel?,
    private val forceUpdateDialog: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A null viewModel makes this a no-op. The scope argument is never read.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel?.checkForUpdate(activity, forceUpdateDialog)
    }
}

/**
 * The onDispose result of the update-check effect (FlowAction flag 2): the launched check belongs
 * to the caller's scope, so leaving the composition has nothing to undo here.
 */
class UpdateCheckEffectResult : DisposableEffectResult {
    /**
     * Leaving the composition has nothing to release here, so this is empty.
     */
    override fun dispose() {}
}

/**
 * The main screen's update check and force-update dialog: the check runs once, as FlowAction's
 * effect (flag 2); while the answer (FlowAction flag 5) holds the dialog open, its update button
 * (ClickAction kind 0) opens the store page and its close button (AnimatedDialogContent) closes it.
 */
@Composable
fun ForceUpdateHost(activity: Activity) {
    val context = LocalContext.current
    // The scope is remembered with the host and handed to the effect, so work started through it
    // ends when the host leaves composition.
    val scope = rememberCoroutineScope()
    // A shared instance is preferred when one is set. Otherwise the view model comes from the
    // current ViewModel store.
    val viewModel = UpdateViewModel.instance ?: viewModel<UpdateViewModel>()
    // The flag is remembered so it survives recomposition. It starts false, so nothing is shown
    // until the check sets it.
    val forceUpdateDialog = remember { mutableStateOf(false) }
    // This runs once per entry, because the key never changes. The cast requires FlowAction's
    // result to be a DisposableEffectResult.
    DisposableEffect(Unit) { FlowAction(scope, activity, viewModel, forceUpdateDialog).invoke(this) as DisposableEffectResult }
    // While the flag is false the host emits only the effect, and no dialog.
    if (!forceUpdateDialog.value) return
    val colors = LocalAppTheme.current
    // The dismiss request is ignored, so tapping outside or pressing back leaves the dialog up.
    // Only the close button in the title clears the flag.
    AlertDialog(
        onDismissRequest = {},
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.force_update_title), Modifier.weight(1f), color = colors.textColor)
                // The close content is always visible. Its callback sets the flag to false, which
                // removes the whole dialog on the next composition. colors must also be an
                // AppTheme.
                AnimatedVisibility(true, content = uncheckedCast(AnimatedDialogContent(false, context, { forceUpdateDialog.value = false }, colors as app.theme.AppTheme)))
            }
        },
        text = { Text(stringResource(R.string.force_update_message), color = colors.textColor) },
        confirmButton = {
            TextButton(onClick = { ClickAction(0, context, activity).invoke() }) {
                // The update button does not clear the flag, so the dialog stays up after it
                // launches its action.
                Text(stringResource(R.string.update), color = colors.accentColor)
            }
        },
        containerColor = colors.background,
    )
}

/** [ForceUpdateHost] for the main screen's compiled body (ComposeViewHelpers.mainNavigationHost). */
@JvmName("ForceUpdateHost\$c")
fun ForceUpdateHost(activity: Activity, composer: Composer, changed: Int) = composeWith(composer, changed) { ForceUpdateHost(activity) }
