/*
 * Builds the duplicate-video screen's top bar as a composable lambda, and also drives navigation
 * after a trash move. Each composition reads the grouped video list from ResultList and works out
 * whether every video is selected. The info, sort and select-all actions appear only when groups
 * exist. A LaunchedEffect watches VideoResults.moveDone, which the progress dialog sets on
 * acknowledgement; the effect resets the flag and hands off to TrashNavigationHandler.
 */
package videos

import W.W_2
import android.app.Activity
import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.details.ResultList
import app.duplicate.actions.HomeNavigationAction
import app.media2.MainViewModel
import app.theme.LocalAppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import runtime.composeWith
import runtime.uncheckedCast
import app.settings.ui.UiCallbackLambda
import app.duplicate.actions.TrashNavigationHandler
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/**
 * The duplicate-video screen's top bar ([kind] 5): back to the home screen, the title, and, when
 * groups were found, the intro tip, the sort dialog ([showSortDialog]) and select-all
 * (UiCallbackLambda). Once a trash move's result is acknowledged, TrashNavigationHandler goes on.
 */
class TopBarContent(
    private val showSortDialog: W_2,
    private val showIntro: W_2,
    private val navController: d2.z_2,
    private val viewModel: MainViewModel,
    private val context: Context,
    private val activity: Activity?,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Any kind other than 5 throws before anything is composed.
        check(kind == 5) { "unknown top bar $kind" }
        composeWith(composer, changed) { Bar() }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Bar() {
        val colors = LocalAppTheme.current
        // The list is read on every composition, so the checkbox and the actions follow the
        // current groups.
        val list = ResultList.videos(viewModel)
        // No groups gives false, so an empty list never shows as all selected. Example: groups [[a
        // selected, b selected], [c unselected]] give false because of c.
        val allSelected = list.groups.isNotEmpty() && list.groups.all { group -> group.list.all { it.selected.value } }
        // The trash move's result acknowledged: TrashNavigationHandler goes on (case 6, videos).
        val moveDone by VideoResults.moveDone.collectAsState()
        // Keyed on moveDone, so the effect restarts whenever the flag changes. The true run resets
        // the flag first, which makes the following false run a no-op, so one move navigates only
        // once.
        LaunchedEffect(moveDone) {
            if (moveDone) {
                VideoResults.moveDone.value = false
                // The handler is built with kind 6 and answered with true, using the
                // permanent-delete flag of this screen's trash state.
                TrashNavigationHandler(context, viewModel, navController, VideoResults.trash.deletePermanently, 6).invoke(true)
            }
        }
        TopAppBar(
            title = { Text(stringResource(R.string.videos), color = colors.textColor, fontSize = 20.sp, maxLines = 1) },
            navigationIcon = {
                IconButton(onClick = { HomeNavigationAction(navController, viewModel, context, activity, 12).invoke() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = colors.iconColor)
                }
            },
            actions = {
                if (list.groups.isNotEmpty()) {
                    // Toggles the intro. A null value counts as not shown, so the first tap sets
                    // true.
                    IconButton(onClick = { showIntro.value = showIntro.value != true }) {
                        Icon(Icons.Outlined.Info, contentDescription = null, tint = colors.iconColor)
                    }
                    // Only opens the sort dialog; ScanDialogContent closes it again.
                    IconButton(onClick = { showSortDialog.value = true }) {
                        Icon(Icons.AutoMirrored.Filled.Sort, contentDescription = "Sort", tint = colors.iconColor)
                    }
                    // The new checked value goes both into the UiCallbackLambda constructor and
                    // into its invoke. The groups and deleteList are cast without checks to the
                    // types it expects.
                    Checkbox(
                        checked = allSelected,
                        onCheckedChange = { checked ->
                            UiCallbackLambda(viewModel, context, uncheckedCast(list.groups), uncheckedCast(list.deleteList), checked).invoke(checked)
                        },
                        colors = CheckboxDefaults.colors(checkedColor = colors.accentColor, uncheckedColor = colors.accentColor),
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.screenBackground),
        )
    }
}
