package x4

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.util.Preconditions
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId
import runtime.Mangled
import runtime.composeWith
import runtime.uncheckedCast

/**
 * R8-merged static helpers under the name the code uses (library members only; the project
 * composables merged into the same class are written elsewhere).
 */
object a_2 {
    /** Dialog(onDismissRequest, properties, content); bit 1 of [default] leaves properties at DialogProperties(). */
    @JvmStatic
    fun d(onDismissRequest: Function0<*>, properties: DialogProperties?, content: Any, composer: Composer, changed: Int, default: Int) =
        composeWith(composer, changed) {
            Dialog(
                { onDismissRequest() },
                if (default and 2 != 0) DialogProperties() else properties!!,
                uncheckedCast<@Composable () -> Unit>(content),
            )
        }

    /** workSpec.generationalId(). */
    @JvmStatic
    fun F(workSpec: WorkSpec): WorkGenerationalId = workSpec.generationalId()

    /** ui's internal resources(): LocalContext's resources, read again on a configuration change. */
    @JvmStatic
    fun O(composer: Composer): Resources =
        Mangled.call("androidx.compose.ui.res.Resources_androidKt", "resources", composer, 0) as Resources

    /** Preconditions.checkNotNull(reference, errorMessage). */
    @JvmStatic
    fun <T> w(reference: T?, errorMessage: Any): T = Preconditions.checkNotNull(reference, errorMessage)

    /**
     * The sort sheet of the duplicate-video results: ModalSheetLambda on the view model's video
     * sort order; OK or Cancel goes to [onChoose] (ScanDialogContent). [choice] is the screen's
     * sort flag pair.
     */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @JvmStatic
    fun k(
        viewModel: app.media2.MainViewModel, choice: kotlinx.coroutines.flow.StateFlow<Pair<Boolean, Boolean>>,
        onChoose: Function1<Boolean, *>, composer: Composer, changed: Int,
    ) = runtime.composeWith(composer, changed) {
        val colors = app.theme.LocalAppTheme.current
        val shown = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(true) }
        val order = viewModel.videoSortOrder.value
        val byCount = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(order.first == app.media2.SelectionLimitType.COUNT && order.second) }
        val bySize = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(order.first == app.media2.SelectionLimitType.SIZE && order.second) }
        androidx.compose.material3.ModalBottomSheet(onDismissRequest = { onChoose(false) }, containerColor = colors.background) {
            app.filter.ModalSheetLambda(
                colors, uncheckedCast(onChoose), viewModel, viewModel.videoSortOrder, byCount, bySize,
                androidx.compose.ui.platform.LocalContext.current, shown, 1,
            ).invoke(this)
        }
    }

    /** The usage tips screen of route usageTips (app.settings.ui.UsageTipsScreen). */
    @JvmStatic
    fun l(navController: androidx.navigation.NavHostController, composer: androidx.compose.runtime.Composer, changed: Int) =
        runtime.composeWith(composer, changed) { app.settings.ui.UsageTipsScreen(navController) }

    /** Float.roundToLong() (kotlin.math: rounds half up, as Math.round), as R8 left the call. */
    @JvmStatic
    fun Q(value: Float): Long = Math.round(value.toDouble())

    /** The row of a task no longer running, with OK running [onAction] (app.screens.TaskResultRow). */
    @JvmStatic
    fun j(state: app.ui3.TaskState, onAction: () -> kotlin.Unit, composer: Composer, changed: Int) =
        runtime.composeWith(composer, changed) { app.screens.TaskResultRow(state, onAction) }
}
