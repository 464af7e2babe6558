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
     * The sort dialog of the duplicate-video results (videos.SortChoiceDialog): [choice] is the
     * current (by size, ascending) choice, [onChoose] gets the one picked.
     */
    @JvmStatic
    fun k(
        viewModel: app.media2.MainViewModel, choice: kotlinx.coroutines.flow.StateFlow<Pair<Boolean, Boolean>>,
        onChoose: Function1<Pair<Boolean, Boolean>, *>, composer: Composer, changed: Int,
    ) = runtime.composeWith(composer, changed) { videos.SortChoiceDialog(choice) { picked -> onChoose(picked) } }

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
