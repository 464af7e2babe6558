/*
 * Ties the folder picker's state together. Remembered states hold the folder list, loading and
 * layout flags, dialog texts and a scan trigger. Three launched effects do the work: one loads the
 * folders and restores the saved choice, one mirrors the selection count into the title and
 * checkbox, and one starts the scan when the trigger flips. The body from FolderSelectScreen,
 * which is handed these states, sits in a Scaffold with an optional hint dialog on top.
 */
package app.details

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.item.AllFileDetailsData
import app.media2.MainViewModel
import app.screens.UiActionLambda
import app.theme.AppTheme
import app.theme.LocalAppTheme
import app.ui3.AppPreferences
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import navigation.NavController
import runtime.uncheckedCast

/**
 * The folder picker of the folder scan (route FolderSelectScreen, J15): lists the top-level
 * folders of the shared storage (StorageFolderScan), preselects the folders chosen last time
 * ("SelectedCustomFolderList"), and lets the user choose some; the bottom button starts the
 * folder scan of the chosen folders (UiActionLambda kind 3), back returns home (NavigationClick).
 * The body is [FolderSelectScreen].
 */
@Composable
fun FolderSelectRoute(viewModel: MainViewModel, navController: NavController) {
    val context = LocalContext.current
    // This is null when the context is not an Activity, and UiActionLambda and NavigationClick
    // then receive null.
    val activity = context as? Activity
    val configuration = LocalConfiguration.current
    val colors = LocalAppTheme.current as AppTheme
    val folders = remember { mutableStateOf<List<AllFileDetailsData>>(emptyList()) }
    val loading = remember { mutableStateOf(true) }
    // Starts in grid layout on screens at least 600 dp wide. The value is read only when first
    // remembered, so a later configuration change does not reset it.
    val grid = remember { mutableStateOf(configuration.screenWidthDp >= 600) }
    val showHint = remember { mutableStateOf(true) }
    val askForFolder = remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    val hintTitle = remember { mutableStateOf("") }
    val hintMessage = remember { mutableStateOf("") }
    val startScan = remember { mutableStateOf(false) }
    val labels = remember { Triple(mutableStateOf(""), mutableStateOf(""), mutableStateOf("")) }
    val listState = rememberLazyListState()

    // Keyed on Unit, this runs once each time the route enters composition.
    LaunchedEffect(Unit) {
        AppPreferences.initPreferences(context)
        // initPreferences runs first because prefs is read right after it. A missing set falls
        // back to empty, so nothing is preselected.
        val saved = AppPreferences.prefs!!.getStringSet("SelectedCustomFolderList", emptySet()) ?: emptySet()
        // Cleared before the scan, so selections from an earlier visit are not kept alongside the
        // restored ones.
        viewModel.selectedStorageFolders.clear()
        // The scan is invoked with this effect's scope before the loop below reads storageFolders.
        StorageFolderScan(viewModel).invoke(this)
        // A folder is preselected when its path is in the saved set; the selected check keeps a
        // folder already marked from being added to the list twice.
        viewModel.storageFolders.forEach { folder ->
            if (folder.path in saved && !folder.selected.value) {
                folder.selected.value = true
                viewModel.selectedStorageFolders.add(folder)
            }
        }
        // toList publishes a copy, so the body's list is not altered by later changes to
        // storageFolders.
        folders.value = viewModel.storageFolders.toList()
        // Loading ends only after the list and the restored selection are in place.
        loading.value = false
    }
    // The bottom button's second line: how many of the folders are chosen; the title bar's
    // checkbox shows whether all are.
    LaunchedEffect(Unit) {
        // snapshotFlow re-emits whenever either size changes. Example: 2 of 5 chosen gives "2 / 5"
        // with isAllSelected false, and 0 of 0 gives "0 / 0" with false, since an empty list never
        // counts as all selected.
        snapshotFlow { viewModel.selectedStorageFolders.size to viewModel.storageFolders.size }
            .collect { (chosen, total) ->
                MainViewModel.pendingTitle.value = "$chosen / $total"
                viewModel.isAllSelected.value = total > 0 && chosen == total
            }
    }
    // Because the effect is keyed on the trigger, setting startScan to true restarts it.
    LaunchedEffect(startScan.value) {
        if (startScan.value) {
            // The trigger is reset first so it can fire again; the restart caused by the reset
            // sees false and does nothing.
            startScan.value = false
            UiActionLambda(viewModel, AppPreferences, context, activity, navController).invoke()
        }
    }
    // System back runs NavigationClick with kind 0, the same path the route comment describes for
    // returning home.
    BackHandler { NavigationClick(activity, navController, viewModel, 0).invoke() }

    // busy fills two parameter slots, so both refer to the same state.
    val body = FolderSelectScreen(
        colors, viewModel, context, loading, true, configuration, busy, grid, listState, folders,
        3, 8f, 4f, 6f, 3f, 3f, labels.first, labels.second, labels.third,
        showHint, askForFolder, busy, hintTitle, hintMessage, startScan,
    )
    // FolderSelectScreen's result is cast to the Scaffold content type, and Scaffold calls it with
    // its inner padding.
    Scaffold(containerColor = LocalAppTheme.current.background, content = uncheckedCast<@Composable (PaddingValues) -> Unit>(body))

    if (askForFolder.value) {
        // The hint dialog only closes itself: dismissing it and tapping its OK button both set
        // askForFolder to false.
        AlertDialog(
            onDismissRequest = { askForFolder.value = false },
            title = { Text(hintTitle.value) },
            text = { Text(hintMessage.value) },
            confirmButton = { TextButton(onClick = { askForFolder.value = false }) { Text(stringResource(R.string.ok)) } },
        )
    }
}
