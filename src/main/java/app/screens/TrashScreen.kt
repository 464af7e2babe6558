/*
 * The recycle bin's main composable. It first loads the bin and waits for the deleting flag to
 * rise and fall before clearing the loading state. It mirrors the view model's flows into local
 * MutableStates for the top bar and grid pieces. The bottom buttons set isRestore and open the
 * confirmation. The confirmation's action starts the work, and the status dialog shows it while
 * isProcessing or isCongratulationDialogOpen is set. Closing that dialog clears both flags and
 * triggers a quiet reload through isRefreshing, which a keyed effect runs and then resets.
 */
package app.screens

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RestoreFromTrash
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.item.RecycleBinFile
import app.media2.MainViewModel
import app.media2.RecycleBinViewModel
import app.scan.PermissionStateJob
import app.settings.ui.AppRouteLambda
import app.theme.LocalAppTheme
import app.util.ConfirmDialog
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.rememberGlidePreloadingData
import java.io.File
import kotlinx.coroutines.flow.first

/**
 * The recycle bin (route TrashScreen): its files in a grid (PaddedScreenContent with the grid of
 * RecycleBinGridItem), a top bar with back and, while it holds files, the selection summary and the
 * select-all box (PermissionScreenContent case 0), and, while files are selected, the restore and
 * delete-permanently buttons. Either asks first (ConfirmDialog), then restores the files
 * (RestoreService) or deletes them (DeletePermanentlyService) (RecycleBinCallbacks kind 0), with
 * the operation's progress and result shown (app.dialogs.StatusContent). Back (the button or the
 * system's) leaves through SettingsClickAction kind 2, telling [onFinish] (AppRouteLambda kind 2
 * by default: reload and reset the bin).
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun TrashScreen(
    binViewModel: RecycleBinViewModel,
    mainViewModel: MainViewModel,
    navController: NavHostController,
    onFinish: AppRouteLambda?,
) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    val scope = rememberCoroutineScope()
    val colors = LocalAppTheme.current
    // A caller's onFinish wins. Otherwise the default is remembered once, so back and the top bar
    // get the same instance on every recomposition.
    val finish = onFinish ?: remember { AppRouteLambda(mainViewModel, 2, context, binViewModel) }

    // The flag starts true, so the grid shows its loading state on the first frame until the
    // effect below clears it.
    val isLoading = remember { mutableStateOf(true) }
    // The effect is keyed on Unit, so it runs once per entry into the composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        DispatcherCoroutine(binViewModel, context, isLoading).run()
        // When the bin's daily check runs now, it stops this load and lists the bin itself: its
        // deleting flag is set while it works and cleared once the list is out.
        RecycleBinViewModel.deletingFlow.first { it == true }
        // The two first calls wait in order: one for true, then one for a false that comes after
        // it. Only then does loading end.
        RecycleBinViewModel.deletingFlow.first { it == false }
        isLoading.value = false
    }

    val files = binViewModel.trashItems.collectAsState().value
    val summary = binViewModel.titleText.collectAsState().value
    // This value is only used as a Boolean that, with a non-empty list, shows the bottom buttons.
    val anySelected = binViewModel.progressFlow.collectAsState().value
    val processing = binViewModel.isProcessing.collectAsState().value
    // Together with processing, this keeps the status dialog up until its close handler clears
    // both.
    val finished = binViewModel.isCongratulationDialogOpen.collectAsState().value

    // The top bar's states (PermissionScreenContent case 0).
    val trashLabel = stringResource(R.string.trash)
    val showSelectAll = remember { mutableStateOf<Any?>(false) }
    // The value is reassigned on every recomposition, so the select-all box hides as soon as the
    // bin empties.
    showSelectAll.value = files.isNotEmpty()
    val label = remember { mutableStateOf<Any?>("") }
    // An empty or blank summary falls back to the plain trash title; for example, "" shows
    // trashLabel.
    label.value = summary.ifBlank { trashLabel }
    // remember captures binViewModel.selectionModeState once, at first composition.
    val selectAll = remember { mutableStateOf<Any?>(binViewModel.selectionModeState) }
    // The same progress state goes to the top bar and to the back action, so both can show and
    // close it.
    val progress = remember { mutableStateOf<Any?>(false) }

    // The grid's states (PaddedScreenContent).
    val items = remember { mutableStateOf<List<RecycleBinFile>>(emptyList()) }
    // The list is mirrored into its own state on every recomposition, so the grid pieces see the
    // latest files.
    items.value = files
    // Once loaded, the bin's size goes to the usage statistics (RECYCLE_BIN).
    LaunchedEffect(isLoading.value) { PermissionStateCoroutine(isLoading, scope, mainViewModel, items, null).invoke(this, null) }
    val hasFiles = remember { mutableStateOf(false) }
    hasFiles.value = files.isNotEmpty()
    // The preloader makes 200x200 requests from the bin path, in the same order as files, so
    // RecycleBinGridItem can find a cell's request by its list position.
    val preloading = rememberGlidePreloadingData(files, Size(200f, 200f)) { file, request ->
        request.load(File(file.fileRecycleBinPath))
    }

    // The notification question the bin asks once (PaddedScreenContent's dialog).
    val askNotifications = remember { mutableStateOf(false) }
    val notificationTitle = remember { mutableStateOf<Any?>("") }
    val notificationText = remember { mutableStateOf<Any?>("") }
    val askedNotifications = remember { mutableStateOf<Any?>(false) }
    val notificationLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }

    // Restore or delete permanently: which one, and the question before it.
    val isRestore = remember { mutableStateOf(true) }
    // While this is true, the confirmation dialog below is shown.
    val confirm = remember { mutableStateOf(false) }
    // After a restore or delete the selection ends and the list reloads quietly; leaving resets the bin.
    val isRefreshing = remember { mutableStateOf(false) }
    // Setting the flag true starts a reload. Clearing it afterwards restarts the effect once more,
    // and that run does nothing.
    LaunchedEffect(isRefreshing.value) {
        if (isRefreshing.value) {
            PermissionStateJob(binViewModel, context).run()
            isRefreshing.value = false
        }
    }
    // The onDispose call sends false with kind 0, while the status dialog's close below sends true
    // with kind 1.
    DisposableEffect(Unit) { onDispose { RecycleBinRefreshAction(confirm, binViewModel, isRefreshing, 0).invoke(false) } }

    // The action is built with kind 2 and the same finish and progress the top bar gets.
    val onBack = SettingsClickAction(context, scope, binViewModel, navController, finish, progress, 2)
    // BackHandler routes the system back gesture to the same action.
    BackHandler { onBack() }

    // The top bar comes from PermissionScreenContent and is cast to a plain composable slot.
    Scaffold(
        topBar = PermissionScreenContent(
            showSelectAll, label, selectAll, context, scope, binViewModel, navController, finish, progress,
        ) as @Composable () -> Unit,
        bottomBar = {
            if (anySelected && files.isNotEmpty()) {
                // The row exists only while something is selected and the list is not empty.
                Row(
                    modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(horizontal = 16.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The two buttons differ only in the isRestore value they set before opening
                    // the same confirmation.
                    OutlinedButton(
                        onClick = { isRestore.value = true; confirm.value = true },
                        modifier = Modifier.weight(1f).height(46.dp),
                        shape = RoundedCornerShape(23.dp),
                        border = BorderStroke(1.dp, colors.accentColor),
                    ) {
                        // The restore button is an accent-coloured icon, with the restore text as
                        // its content description.
                        Icon(Icons.Filled.RestoreFromTrash, contentDescription = stringResource(R.string.restore_service_text), tint = colors.accentColor)
                    }
                    Button(
                        onClick = { isRestore.value = false; confirm.value = true },
                        modifier = Modifier.weight(1f).height(46.dp),
                        shape = RoundedCornerShape(23.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = colors.accentColor),
                    ) {
                        // Delete is a filled accent button with white text, to set it apart from
                        // restore.
                        Text(stringResource(R.string.delete), color = Color.White, fontFamily = FontFamily(Font(R.font.font_semibold)))
                    }
                }
            }
        },
        containerColor = colors.backgroundColor,
    ) { padding: PaddingValues ->
        PaddedScreenContent(
            isLoading, context, colors, hasFiles, items, preloading, binViewModel, isLoading, askNotifications,
            notificationTitle, notificationText, askedNotifications, notificationLauncher, askNotifications,
            activity ?: return@Scaffold,
        )(padding)
    }

    if (confirm.value) {
        // Blank summaries fall back to the trash label. For example, "  " trims to "" and becomes
        // trashLabel before it replaces ### in the message.
        val what = summary.trim().ifEmpty { trashLabel }
        // recycleBinConfirmAction gets confirm and isRestore, so one action both closes the dialog
        // and starts the chosen operation.
        ConfirmDialog(
            context,
            if (isRestore.value) trashLabel else stringResource(R.string.delete_title),
            stringResource(if (isRestore.value) R.string.restore_confirm_message else R.string.delete_permanently_message)
                .replace("###", what),
            recycleBinConfirmAction(isRestore, binViewModel, context, mainViewModel, confirm),
        )
    }
    // The dialog stays up while work runs and after it has finished, until its close handler
    // clears both flags.
    if (processing || finished) {
        // The title follows isRestore as it was set by the last button tapped.
        app.dialogs.StatusContent(
            stringResource(if (isRestore.value) R.string.restoring_files else R.string.restore_trash_title),
            mainViewModel,
            binViewModel,
            "",
        ) {
            // Both flags are cleared first, so the condition above fails and the dialog leaves on
            // the next recomposition.
            binViewModel.isCongratulationDialogOpen.value = false
            binViewModel.isProcessing.value = false
            // Kind 1 with true sets isRefreshing, which the keyed effect above turns into one
            // quiet reload.
            RecycleBinRefreshAction(confirm, binViewModel, isRefreshing, 1).invoke(true)
        }
    }
}
